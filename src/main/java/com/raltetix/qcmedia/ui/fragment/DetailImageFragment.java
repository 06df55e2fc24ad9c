/*
 * Shows an image article as a swipeable gallery: onArticleLoaded stores the image list, which the
 * inner ViewPagerAdapter reads directly to build one zoomable PhotoView per image, and fills the
 * title, time, read-count and avatar views. Swiping updates the 1-based page number and the
 * current description and resets zoom on the pager's child pages. Tapping an image flips the
 * shared chromeVisible flag, switching between showing the text views and showing the download
 * button. The download button requests media permissions and, once they are granted, downloads the
 * image at the pager's current index. A static helper also renders a string as a QR code bitmap.
 */
package com.raltetix.qcmedia.ui.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltetix.core.utils.ImageUtils;
import com.raltetix.core.utils.PermissionUtils;
import com.raltetix.qcmedia.sdk.bean.ArticleDetail;
import com.raltetix.qcmedia.sdk.bean.ArticleDetailImageBean;
import com.raltetix.qcmedia.ui.PageConfigCache;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.base.BaseNewDetailFragment;
import com.raltetix.core.commonutils.ToastUtils;
import com.raltetix.core.widget.RoundImageView;
import com.raltetix.qcmedia.ui.widget.photoView.PhotoView;
import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import app.image.ImageLoader;

import java.util.Hashtable;
import java.util.List;

public class DetailImageFragment extends BaseNewDetailFragment {

    /**
     * Passed as the second argument of PermissionUtils.requestPermissions in both permission
     * branches.
     */
    private int pageMode = 1;
    /**
     * Null until onArticleLoaded; the adapter, the page listener and the download callbacks all
     * index into it by pager position.
     */
    private List<ArticleDetailImageBean> images;
    private RoundImageView haoHeadView;
    private TextView haoNameView, titleView, timeView;
    private TextView readCountView;

    private TextView subscribedView;
    private TextView descriptionView, currentPageView, totalPageView, separatorView;

    private ImageView downloadButton;
    private ViewPagerAdapter pagerAdapter = null;
    private ViewPager viewPager = null;

    private boolean chromeVisible = true;//为true时点击图片显示说明与标题

    @Override
    public int getLayoutId() {
        return R.layout.qc_fragment_detail_image;
    }

    @Override
    public void initViews(View view) {
        // The adapter is attached before any data exists, so the pager has zero pages until
        // onArticleLoaded calls notifyDataSetChanged.
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        viewPager.addOnPageChangeListener(pageChangeListener);
        pagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        descriptionView = view.findViewById(R.id.tv_content);
        currentPageView = view.findViewById(R.id.tvCurrentPage);
        separatorView = view.findViewById(R.id.tv_xiegang);
        totalPageView = view.findViewById(R.id.tvTotalPage);
        titleView = view.findViewById(R.id.tv_title);
        readCountView = view.findViewById(R.id.tv_read_count);
        haoHeadView = view.findViewById(R.id.iv_hao_head);
        haoNameView = view.findViewById(R.id.tv_hao_name);
        timeView = view.findViewById(R.id.tv_time);
        downloadButton = view.findViewById(R.id.iv_download);
        subscribedView = view.findViewById(R.id.tv_subscribed);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On API 33 (TIRAMISU) and above, the READ_MEDIA_AUDIO, READ_MEDIA_IMAGES and
                // READ_MEDIA_VIDEO permissions are requested; older versions request
                // PermissionUtils.DEFAULT_PERMISSIONS. Both branches handle the result the same
                // way.
                if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.TIRAMISU){
                    PermissionUtils.requestPermissions(getActivity(), pageMode, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onResult(boolean hasPermission) {
                            if (hasPermission) {
                                // The index is read when the result arrives, so the image saved is
                                // the one on screen at that moment.
                                saveImage(images.get(viewPager.getCurrentItem()).getUrl());
                            } else {
                                ToastUtils.showToast(getActivity(),
                                        "您未赋予权限，app不能下载，请赋予权限");
                            }
                        }
                    },
                     Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO);

                }else {
                    PermissionUtils.requestPermissions(getActivity(), pageMode, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onResult(boolean hasPermission) {
                            if (hasPermission) {
                                saveImage(images.get(viewPager.getCurrentItem()).getUrl());
                            } else {
                                ToastUtils.showToast(getActivity(),
                                        "您未赋予权限，app不能下载，请赋予权限");
                            }
                        }
                    },PermissionUtils.DEFAULT_PERMISSIONS);
                }
            }
        });

        float scale = getArguments().getFloat("KEY_CACHE_DETAIL_CONTENT_SIZE", 1.0f);
        onScaleChanged(scale);
    }

    /**
     * Multiplies each base size by scale: at 1.5 the page number becomes 27 sp, the title 24 sp,
     * the name 21 sp, and the description, separator, total and time 18 sp. The avatar side is the
     * dp_32 dimension in pixels times scale, truncated to int.
     */
    @Override
    public void onScaleChanged(float scale) {
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12 * scale);
        currentPageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18 * scale);
        separatorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12 * scale);
        totalPageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12 * scale);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16 * scale);
        haoNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 * scale);
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12 * scale);
        ViewGroup.LayoutParams layoutParams = haoHeadView.getLayoutParams();
        layoutParams.width = (int) (getResources().getDimension(R.dimen.dp_32) * scale);
        layoutParams.height = (int) (getResources().getDimension(R.dimen.dp_32) * scale);
        haoHeadView.setLayoutParams(layoutParams);
    }

    @Override
    public void onArticleLoaded(ArticleDetail articleDetail) {
        // Assigned before notifyDataSetChanged, because the adapter reads this field each time it
        // is asked for its count.
        images = articleDetail.getImageArticleDetail();
        // Called before the null/empty check, so a null list from getImageArticleDetail shows a
        // count of 0.
        totalPageView.setText(String.valueOf(images == null ? 0 : images.size()));
        titleView.setText(articleDetail.getTitle());
        timeView.setText(articleDetail.getPublishTime());
        if (articleDetail.getHaoInfo() != null) {
            haoNameView.setText(articleDetail.getHaoInfo().getName());
            Glide.with(getContext())
                    .load(articleDetail.getHaoInfo().getIcon())
                    .apply(ImageLoader.circlePlaceholderOptions())
                    .centerCrop()
                    .into(haoHeadView);
        }
        if(articleDetail.isShowReadCount()){
            readCountView.setVisibility(View.VISIBLE);
            readCountView.setText("阅读量:"+articleDetail.getReadCount());
        }else{
            readCountView.setVisibility(View.GONE);
        }
        // With no images, the pager keeps zero pages and the current-page and description views
        // are left untouched.
        if (images == null || images.isEmpty()) {
            return;
        }
        // Makes the ViewPager re-query getCount, which now returns the list size, and build its
        // pages. The first page is shown, so the indicator is set to "1" and the first description
        // is displayed.
        pagerAdapter.notifyDataSetChanged();
        currentPageView.setText(String.valueOf(1));
        descriptionView.setText(images.get(0).getDescription());
    }

    private void saveImage(String imageUrl){
        ImageUtils.downloadImage(getContext(), imageUrl);
    }

    /**
     * 为关键字创建二维码
     *
     * @param key   关键字
     * @param QR_WIDTH    宽度
     * @param QR_HEIGHT    高度
     * @return 二维码
     */
    public static Bitmap createQrCode(String key, int QR_WIDTH, int QR_HEIGHT) {
        // Null or empty keys return null before any encoding is attempted.
        try {
            if (key == null || "".equals(key) || key.length() < 1) {
                return null;
            }

            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            // The UTF-8 character-set hint makes non-ASCII text encode as UTF-8 bytes.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            QRCodeWriter writer = new QRCodeWriter();
            // 参数顺序分别为：编码内容，编码类型，生成图片宽度，生成图片高度，设置参数
            BitMatrix matrix = writer.encode(key, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst);
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            // Pixels are stored row by row at y * width + x: with width 200, the module at x = 3,
            // y = 2 lands at index 403. Set modules become opaque black and the rest opaque white.
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }
                }

            }
            // ARGB_8888 matches the 32-bit ARGB ints in the array. setPixels uses QR_WIDTH as the
            // stride, so each run of width entries fills one row.
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            // 通过像素数组生成bitmap
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // position is 0-based, so index 2 shows "3". images is non-null here because pages
            // exist only when getCount returned a positive size.
            currentPageView.setText(String.valueOf(position + 1));
            descriptionView.setText(images.get(position).getDescription());
            //重置各页图片的缩放
            if (viewPager != null) {
                // Pager children are the PhotoViews added in instantiateItem, including neighbours
                // kept off screen. Resetting their scale makes a page zoomed earlier come back at
                // its normal size.
                int childCount = viewPager.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = viewPager.getChildAt(i);
                    if (childAt != null && childAt instanceof PhotoView) {
                        ((PhotoView) childAt).resetScale();
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Reads the fragment's images field at call time, so a change in count takes effect only after
     * notifyDataSetChanged.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images == null ? 0 : images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself as the page key, so comparing by identity
            // matches each page to its view.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, int position) {
            final PhotoView photoView = createPhotoView(images.get(position).getUrl());
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem returned as the key.
            container.removeView((View) object);
        }
    }

    /**
     * init() runs before the scale type and listener are set. FIT_CENTER shows the whole image
     * within the view, and Glide loads the URL into it asynchronously.
     */
    private PhotoView createPhotoView(String url) {
        final PhotoView pv = new PhotoView(getContext());
        pv.init();
        pv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        pv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // chromeVisible starts true, so the first tap shows title, description, avatar,
                // name and time and hides the download button; each tap flips the flag.
                // subscribedView changes only when PageConfigCache.showSubscribe is set and
                // otherwise keeps its current visibility.
                if (chromeVisible) {
                    descriptionView.setVisibility(View.VISIBLE);
                    downloadButton.setVisibility(View.GONE);
                    titleView.setVisibility(View.VISIBLE);
                    haoHeadView.setVisibility(View.VISIBLE);
                    haoNameView.setVisibility(View.VISIBLE);
                    timeView.setVisibility(View.VISIBLE);
                    if(PageConfigCache.showSubscribe){
                        subscribedView.setVisibility(View.VISIBLE);
                    }
                    chromeVisible = false;
                } else {
                    descriptionView.setVisibility(View.GONE);
                    downloadButton.setVisibility(View.VISIBLE);
                    titleView.setVisibility(View.GONE);
                    haoHeadView.setVisibility(View.GONE);
                    haoNameView.setVisibility(View.GONE);
                    timeView.setVisibility(View.GONE);
                    if(PageConfigCache.showSubscribe) {
                        subscribedView.setVisibility(View.GONE);
                    }
                    chromeVisible = true;
                }
            }
        });
        Glide.with(getContext()).load(url).into(pv);//展示图片
        return pv;
    }
}
