package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it joins the mappers of the app's modules. They are
 * named, and loaded when a binding is first asked for, so that a module not in the build leaves
 * the others working.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new com.raltetix.core.DataBinderMapperImpl());
    addMapper("com.raltetix.news.qfxw.DataBinderMapperImpl");
    addMapper("com.raltetix.micro.video.DataBinderMapperImpl");
    addMapper("com.raltetix.moduleguide.DataBinderMapperImpl");
    addMapper("com.raltetix.modulehome.DataBinderMapperImpl");
    addMapper("com.raltetix.modulelogin.DataBinderMapperImpl");
    addMapper("com.raltetix.qcmedia.ui.DataBinderMapperImpl");
    addMapper("com.raltetix.qcquan.DataBinderMapperImpl");
    addMapper("com.raltetix.wallet.DataBinderMapperImpl");
  }
}
