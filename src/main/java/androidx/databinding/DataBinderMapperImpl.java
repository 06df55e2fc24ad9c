/*
 * Builds the merged data binding mapper: the base adapters library and core mappers are created as
 * instances, and eight feature modules are registered by package name.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it joins the mappers of the app's modules. They are
 * named by package, and loaded when a binding is first asked for, so that a module not in the
 * build leaves the others working.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Instances are constructed here, with the object, so these two mapper classes must exist in
    // every build.
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new com.raltetix.core.DataBinderMapperImpl());
    addMapper("com.raltetix.news.qfxw");
    addMapper("com.raltetix.micro.video");
    addMapper("com.raltetix.moduleguide");
    addMapper("com.raltetix.modulehome");
    addMapper("com.raltetix.modulelogin");
    addMapper("com.raltetix.qcmedia.ui");
    addMapper("com.raltetix.qcquan");
    addMapper("com.raltetix.wallet");
  }
}
