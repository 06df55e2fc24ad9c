#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (and target/aar-test), puts their classes on the class
# paths, and runs Debian's aapt over the app's res/ and theirs: the resource APK that Robolectric loads
# (target/resources.ap_) and R.java for every package that imports an R (target/r-src, compiled onto target/classes).
set -euo pipefail
cd "$(dirname "$0")/.."
fw="$1"
T=target
mkdir -p $T/classes $T/test-classes $T/aar-x $T/r-src
unpack() { # aar, classes dir
  local a=$1 out=$2 n d
  n=$(basename "$a" .aar); d=$T/aar-x/$n
  if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -q -o "$a" -d "$d"; fi
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true; fi
  # Kotlin finds a library's top-level functions (bundleOf, ...) through its META-INF/*.kotlin_module
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true; fi
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/*' 2>/dev/null || true; done
}
# the support library first, so that AndroidX's copies of shared classes win
for a in $T/aar/com.android.support.*.aar; do [ -f "$a" ] && unpack "$a" $T/classes; done
for a in $T/aar/*.aar; do case $(basename "$a") in com.android.support.*) ;; *) unpack "$a" $T/classes;; esac; done
for a in $T/aar-test/*.aar; do [ -f "$a" ] && unpack "$a" $T/test-classes; done

# resources: the app's res/ first (with aapt the first -S wins), then each AAR's, rewritten for aapt
args=(-S src/main/res)
extra="com.obdatia.zsyb com.raltetix.core com.raltetix.common com.raltetix.modulehome com.raltetix.modulelogin com.raltetix.moduleguide com.raltetix.qcmedia.ui com.raltetix.qcquan com.raltetix.micro.video com.raltetix.wallet com.dm.mdstream"
rm -rf $T/aar-res; mkdir -p $T/aar-res
for d in $T/aar-x/*/; do
  n=$(basename "$d")
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && extra="$extra $pkg"
  case $n in com.android.support.*) continue;; esac
  [ -d "$d/res" ] || continue
  [ -n "$(ls -A "$d/res")" ] || continue
  r=$T/aar-res/$n; cp -r "$d/res" "$r"
  find "$r" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
  find "$r" -name '*.xml' -path '*values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  args+=(-S "$r")
done
# the app's assets (data files such as the city list) go into the resource APK as well
assets=""; [ -d src/main/assets ] && assets="-A src/main/assets"
extra=$(echo $extra | tr ' ' '\n' | sort -u | tr '\n' ':' | sed 's/:$//')
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$fw" "${args[@]}" $assets \
  --extra-packages "$extra" -J $T/r-src -F $T/resources.ap_
# R is compiled here once, onto the class path, so that kapt and kotlinc need not read its sources
find $T/r-src -name R.java > $T/r-sources.txt
javac -J-Xmx6g -nowarn -encoding UTF-8 -d $T/classes @$T/r-sources.txt
