package com.talvodor.egg.dinosaur;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int circleCrop=0x7f010005;
        public static final int imageAspectRatio=0x7f010004;
        public static final int imageAspectRatioAdjust=0x7f010003;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int button_blue=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int ic_menu_cancel=0x7f020002;
        public static final int ic_menu_exit=0x7f020003;
        public static final int ic_menu_skip=0x7f020004;
        public static final int icon=0x7f020005;
        public static final int iconn=0x7f020006;
    }
    public static final class id {
        public static final int adjust_height=0x7f080000;
        public static final int adjust_width=0x7f080001;
        public static final int cancel=0x7f080006;
        public static final int message=0x7f080003;
        public static final int none=0x7f080002;
        public static final int rate=0x7f080004;
        public static final int rateLater=0x7f080005;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f070000;
    }
    public static final class layout {
        public static final int activity_shooting_egg=0x7f030000;
        public static final int appirater=0x7f030001;
    }
    public static final class string {
        public static final int accept=0x7f04000b;
        public static final int action_settings=0x7f04000c;
        public static final int app_name=0x7f040006;
        public static final int app_title=0x7f04000d;
        public static final int auth_google_play_services_client_facebook_display_name=0x7f04000e;
        public static final int auth_google_play_services_client_google_display_name=0x7f04000f;
        public static final int common_google_play_services_unknown_issue=0x7f040000;
        public static final int create_calendar_message=0x7f040010;
        public static final int create_calendar_title=0x7f040011;
        public static final int days_before_reminding=0x7f040012;
        public static final int days_until_prompt=0x7f040013;
        public static final int decline=0x7f040014;
        public static final int hello_world=0x7f040015;
        public static final int launches_until_prompt=0x7f040016;
        public static final int market_url=0x7f040017;
        public static final int rate=0x7f040001;
        public static final int rate_cancel=0x7f040002;
        public static final int rate_later=0x7f040003;
        public static final int rate_message=0x7f040004;
        public static final int rate_title=0x7f040005;
        public static final int rate_us_dialog_message=0x7f040007;
        public static final int rate_us_dialog_negative=0x7f040008;
        public static final int rate_us_dialog_title=0x7f040009;
        public static final int rate_use_dialog_positive=0x7f04000a;
        public static final int store_picture_message=0x7f040018;
        public static final int store_picture_title=0x7f040019;
        public static final int test_mode=0x7f04001a;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
        public static final int Theme_IAPTheme=0x7f060002;
        public static final int Theme_NoBackground=0x7f060003;
    }
    public static final class styleable {
        /** Attributes that can be used with a AdsAttrs.
	 <p>Includes the following attributes:</p>
	 <table>
	  <colgroup align="left" />
	  <colgroup align="left" />
	  <tr><th>Attribute</th><th>Description</th></tr>
	  <tr><td><code>{@link #AdsAttrs_adSize com.talvodor.egg.dinosaur:adSize}</code></td><td></td></tr>
	  <tr><td><code>{@link #AdsAttrs_adSizes com.talvodor.egg.dinosaur:adSizes}</code></td><td></td></tr>
	  <tr><td><code>{@link #AdsAttrs_adUnitId com.talvodor.egg.dinosaur:adUnitId}</code></td><td></td></tr>
	 </table>
	 @see #AdsAttrs_adSize
	 @see #AdsAttrs_adSizes
	 @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
	  <p>This symbol is the offset where the {@link com.talvodor.egg.dinosaur.R.attr#adSize}
	  attribute's value can be found in the {@link #AdsAttrs} array.
  @attr name com.talvodor.egg.dinosaur:adSize
         */
        public static final int AdsAttrs_adSize = 0;
        /**
	  <p>This symbol is the offset where the {@link com.talvodor.egg.dinosaur.R.attr#adSizes}
	  attribute's value can be found in the {@link #AdsAttrs} array.
  @attr name com.talvodor.egg.dinosaur:adSizes
         */
        public static final int AdsAttrs_adSizes = 1;
        /**
	  <p>This symbol is the offset where the {@link com.talvodor.egg.dinosaur.R.attr#adUnitId}
	  attribute's value can be found in the {@link #AdsAttrs} array.
  @attr name com.talvodor.egg.dinosaur:adUnitId
         */
        public static final int AdsAttrs_adUnitId = 2;
        /** Attributes that can be used with a LoadingImageView.
	 <p>Includes the following attributes:</p>
	 <table>
	  <colgroup align="left" />
	  <colgroup align="left" />
	  <tr><th>Attribute</th><th>Description</th></tr>
	  <tr><td><code>{@link #LoadingImageView_circleCrop com.talvodor.egg.dinosaur:circleCrop}</code></td><td></td></tr>
	  <tr><td><code>{@link #LoadingImageView_imageAspectRatio com.talvodor.egg.dinosaur:imageAspectRatio}</code></td><td></td></tr>
	  <tr><td><code>{@link #LoadingImageView_imageAspectRatioAdjust com.talvodor.egg.dinosaur:imageAspectRatioAdjust}</code></td><td></td></tr>
	 </table>
	 @see #LoadingImageView_circleCrop
	 @see #LoadingImageView_imageAspectRatio
	 @see #LoadingImageView_imageAspectRatioAdjust
         */
        public static final int[] LoadingImageView = {
            0x7f010003, 0x7f010004, 0x7f010005
        };
        /**
	  <p>This symbol is the offset where the {@link com.talvodor.egg.dinosaur.R.attr#circleCrop}
	  attribute's value can be found in the {@link #LoadingImageView} array.
  @attr name com.talvodor.egg.dinosaur:circleCrop
         */
        public static final int LoadingImageView_circleCrop = 2;
        /**
	  <p>This symbol is the offset where the {@link com.talvodor.egg.dinosaur.R.attr#imageAspectRatio}
	  attribute's value can be found in the {@link #LoadingImageView} array.
  @attr name com.talvodor.egg.dinosaur:imageAspectRatio
         */
        public static final int LoadingImageView_imageAspectRatio = 1;
        /**
	  <p>This symbol is the offset where the {@link com.talvodor.egg.dinosaur.R.attr#imageAspectRatioAdjust}
	  attribute's value can be found in the {@link #LoadingImageView} array.
  @attr name com.talvodor.egg.dinosaur:imageAspectRatioAdjust
         */
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    }
}
