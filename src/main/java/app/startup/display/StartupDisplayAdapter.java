/*
 * Binds a list of startup display items into pager pages, each page showing some mix of a text
 * description, a static image or a Lottie animation read from local files. onCreateViewHolder
 * inflates one shared layout, and the view holder looks up its five child views once.
 * onBindViewHolder works in three steps: it sets visibility from the item's displayType, styles
 * the text from textDesc, then loads image or animation content from imageDesc. The later steps
 * can override the visibility chosen by the first, so the final state depends on that order. File
 * paths come from each image description's localPath, which the player's resource check fills in
 * before this adapter is built; parse and file failures are logged rather than thrown.
 */
package app.startup.display;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.splash.FrogStartupDisplayImageDescBean;
import app.splash.FrogStartupDisplayItemBean;
import app.splash.FrogStartupDisplayTextDescBean;
import app.util7.ActivityContentHelper;
import com.airbnb.lottie.LottieAnimationView;
import com.kwai.frog.game.combus.widgets.FrogRoundImageView;
import com.torrotra.snaplaycoin.R;
import com.velbeno.utility.AppUtils2;
import com.velbeno.utility.StringUtils;

import fileio.FileUtils2;

import imageloader.FileImageLoader;

import drm.ErrorLogger;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Items and context are stored as passed in, and getItemCount reports the size of that same list.
 */
public final class StartupDisplayAdapter extends RecyclerView.Adapter<StartupDisplayAdapter.StartupDisplayViewHolder> {

    public final List<FrogStartupDisplayItemBean> items;
    public final Context context;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public StartupDisplayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The false argument keeps the new view unattached to the parent, since RecyclerView adds
        // item views itself.
        View view = ActivityContentHelper.inflate(inflater, R.layout.dt, parent, false);
        return new StartupDisplayViewHolder(view);
    }

    public StartupDisplayAdapter(Context context, List<FrogStartupDisplayItemBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(StartupDisplayViewHolder holder, int position) {
        // A position past the end of the list, or a null entry, binds nothing, so the holder keeps
        // whatever a previous bind left in it.
        if (position < items.size()) {
            FrogStartupDisplayItemBean itemBean = items.get(position);
            if (itemBean != null) {
                int displayType = itemBean.displayType;
                // displayType 1, 2 and 3 choose text only, content only, or both with a spacer
                // between them. Any other value skips this step and leaves the three views'
                // visibility from the previous bind until the steps below adjust it.
                switch (displayType) {
                    // text only
                    case 1:
                        if (holder.displayContent != null) {
                            holder.displayContent.setVisibility(View.GONE);
                        }
                        if (holder.spaceView != null) {
                            holder.spaceView.setVisibility(View.GONE);
                        }
                        if (holder.descView != null) {
                            holder.descView.setVisibility(View.VISIBLE);
                        }
                        break;
                    // image or lottie only
                    case 2:
                        if (holder.descView != null) {
                            holder.descView.setVisibility(View.GONE);
                        }
                        if (holder.spaceView != null) {
                            holder.spaceView.setVisibility(View.GONE);
                        }
                        if (holder.displayContent != null) {
                            holder.displayContent.setVisibility(View.VISIBLE);
                        }
                        break;
                    // image/lottie and text
                    case 3:
                        if (holder.displayContent != null) {
                            holder.displayContent.setVisibility(View.VISIBLE);
                        }
                        if (holder.spaceView != null) {
                            holder.spaceView.setVisibility(View.VISIBLE);
                        }
                        if (holder.descView != null) {
                            holder.descView.setVisibility(View.VISIBLE);
                        }
                        // middleSpace goes through AppUtils2.dip2px before it becomes the spacer's
                        // height. A zero or negative value keeps the spacer's current height.
                        if (itemBean.middleSpace > 0 && holder.spaceView != null) {
                            ViewGroup.LayoutParams layoutParams = holder.spaceView != null ? holder.spaceView.getLayoutParams() : null;
                            if (layoutParams != null) {
                                layoutParams.height = AppUtils2
                                    .dip2px(context, itemBean.middleSpace);
                            }
                            // Reassigning the params makes the view request a new layout, which
                            // changing the height field alone would not do.
                            if (holder.spaceView != null) {
                                holder.spaceView.setLayoutParams(layoutParams);
                            }
                        }
                        break;
                }

                // This step runs for every display type. A null textDesc hides the description
                // even for type 1 or 3, and a non-null one shows it even for type 2.
                TextView descView = holder.descView;
                if (descView != null) {
                    FrogStartupDisplayTextDescBean textDesc = itemBean.textDesc;
                    if (textDesc == null) {
                        descView.setVisibility(View.GONE);
                    } else {
                        descView.setVisibility(View.VISIBLE);
                        // Empty or null text leaves the view's current text unchanged rather than
                        // clearing it.
                        if (StringUtils.isNotEmpty(textDesc.text)) {
                            descView.setText(textDesc.text);
                        }
                        try {
                            // Color.parseColor throws IllegalArgumentException on a format it does
                            // not know. The catch logs it and keeps the current colour, and the
                            // remaining style steps still run.
                            if (StringUtils.isNotEmpty(textDesc.color)) {
                                descView.setTextColor(Color.parseColor(textDesc.color));
                            }
                        } catch (Exception e) {
                            ErrorLogger.logError("parse color error:", e, "FrogStartupDisplayExtensionFunc");
                        }
                        try {
                            // bold is compared against the Boolean constants so that a null value
                            // changes nothing. Only an explicit true or false sets the typeface.
                            if (Intrinsics.areEqual(textDesc.bold, Boolean.TRUE)) {
                                descView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            } else if (Intrinsics.areEqual(textDesc.bold, Boolean.FALSE)) {
                                descView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            }
                        } catch (Exception e) {
                            ErrorLogger.logError("parse typeface error:", e, "FrogStartupDisplayExtensionFunc");
                        }
                        try {
                            int size = textDesc.size;
                            // The size is applied in dp units, which ignore the user's font scale,
                            // so 14 renders as 14 dp. Zero or negative keeps the current size.
                            if (size > 0) {
                                descView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
                            }
                        } catch (Exception e) {
                            ErrorLogger.logError("parse px2dip error:", e, "FrogStartupDisplayExtensionFunc");
                        }
                        // Only "left", "right" and "center" are mapped, to START, END and CENTER;
                        // any other string or null leaves gravity unchanged. START and END follow
                        // layout direction, so in a right-to-left layout "right" aligns to the
                        // left edge.
                        String gravity = textDesc.gravity;
                        if (gravity != null) {
                            switch (gravity) {
                                case "right":
                                    descView.setGravity(Gravity.END);
                                    break;
                                case "left":
                                    descView.setGravity(Gravity.START);
                                    break;
                                case "center":
                                    descView.setGravity(Gravity.CENTER);
                                    break;
                            }
                        }
                        int maxLine = textDesc.maxLine;
                        if (maxLine > 0) {
                            descView.setMaxLines(maxLine);
                        }
                    }
                }

                // Content is chosen by imageType, not displayType. "image" shows the round image
                // view and hides the animation, "lottie" does the reverse, and any other type
                // leaves both as they were. Both branches make displayContent visible, so an item
                // of type 1 that carries an image description also shows its content area.
                if (itemBean.imageDesc != null) {
                    String type = itemBean.imageDesc.imageType;
                    if (Intrinsics.areEqual(type, "image")) {
                        if (holder.displayContent != null) {
                            holder.displayContent.setVisibility(View.VISIBLE);
                        }
                        if (holder.imageView != null) {
                            holder.imageView.setVisibility(View.VISIBLE);
                        }
                        if (holder.lottieView != null) {
                            holder.lottieView.setVisibility(View.GONE);
                        }
                        FrogRoundImageView imageView = holder.imageView;
                        if (imageView != null) {
                            FrogStartupDisplayImageDescBean desc = itemBean.imageDesc;
                            try {
                                if (desc == null) {
                                    imageView.setVisibility(View.GONE);
                                } else {
                                    String localPath = desc.localPath;
                                    // For images, localPath names the image file itself. A missing
                                    // file hides the view, and so does a file BitmapFactory cannot
                                    // decode, since decodeFile returns null in that case rather
                                    // than throwing.
                                    if (localPath != null && localPath.length() != 0 && new File(localPath).exists()) {
                                        Bitmap bitmap = BitmapFactory.decodeFile(localPath);
                                        if (bitmap == null) {
                                            imageView.setVisibility(View.GONE);
                                        } else {
                                            imageView.setVisibility(View.VISIBLE);
                                            imageView.setImageBitmap(bitmap);
                                            // A radius of zero is applied as well; only negative
                                            // values keep the view's current radius. The value
                                            // goes through dip2px before it reaches the view.
                                            if (desc.cornerRadius >= 0) {
                                                imageView.setCornerRadius(AppUtils2.dip2px(imageView.getContext(), desc.cornerRadius));
                                            }
                                            // Reached only after the bitmap has been set, so a
                                            // hidden image view is never passed to
                                            // applyDisplaySize.
                                            androidx.navigation.fragment.b_2.applyDisplaySize(imageView, desc);
                                        }
                                    } else {
                                        imageView.setVisibility(View.GONE);
                                    }
                                }
                            } catch (Exception e) {
                                ErrorLogger.logError("setStartupDisplayImageView error:", e, "FrogStartupDisplayExtensionFunc");
                            }
                        }
                    } else if (Intrinsics.areEqual(type, "lottie")) {
                        if (holder.displayContent != null) {
                            holder.displayContent.setVisibility(View.VISIBLE);
                        }
                        if (holder.imageView != null) {
                            holder.imageView.setVisibility(View.GONE);
                        }
                        if (holder.lottieView != null) {
                            holder.lottieView.setVisibility(View.VISIBLE);
                        }
                        LottieAnimationView lottieView = holder.lottieView;
                        if (lottieView != null) {
                            FrogStartupDisplayImageDescBean desc = itemBean.imageDesc;
                            try {
                                if (desc == null) {
                                    lottieView.setVisibility(View.GONE);
                                } else {
                                    String localPath = desc.localPath;
                                    // For animations, localPath is a directory, and the JSON file
                                    // and the optional image folder are resolved inside it. For
                                    // example, localPath "dir/anim" and lottieJsonName "data.json"
                                    // give "dir/anim/data.json" with a '/' separator.
                                    if (localPath != null && localPath.length() != 0 && new File(localPath).exists()) {
                                        String lottieJsonName = desc.lottieJsonName;
                                        if (lottieJsonName == null || lottieJsonName.length() == 0) {
                                            lottieView.setVisibility(View.GONE);
                                        } else {
                                            String separator = File.separator;
                                            String jsonPath = localPath + separator + lottieJsonName;
                                            if (!new File(jsonPath).exists()) {
                                                lottieView.setVisibility(View.GONE);
                                            } else {
                                                lottieView.setVisibility(View.VISIBLE);
                                                File jsonFile = new File(jsonPath);
                                                // The whole JSON file is read into a string with the
                                                // platform default charset. It is passed with
                                                // jsonPath as Lottie's cache key, so items with the
                                                // same path share one parsed composition.
                                                lottieView.setAnimationFromJson(FileUtils2.readText(jsonFile, Charset.defaultCharset()), jsonPath);
                                                String lottieImageAssetsFolder = desc.lottieImageAssetsFolder;
                                                // An asset delegate is set only when the folder name
                                                // is non-empty and that folder exists under
                                                // localPath. Otherwise the animation loads without
                                                // one.
                                                if (StringUtils.isNotEmpty(lottieImageAssetsFolder)) {
                                                    String assetsPath = localPath + separator + lottieImageAssetsFolder;
                                                    if (new File(assetsPath).exists()) {
                                                        lottieView.setImageAssetDelegate(new FileImageLoader(assetsPath));
                                                    }
                                                }
                                                androidx.navigation.fragment.b_2.applyDisplaySize(lottieView, desc);
                                            }
                                        }
                                    } else {
                                        lottieView.setVisibility(View.GONE);
                                    }
                                }
                            } catch (Exception e) {
                                ErrorLogger.logError("setStartupDisplayLottie error:", e, "FrogStartupDisplayExtensionFunc");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the five child views, each looked up once per inflated layout. findViewById returns
     * null when the layout lacks an id, which is why every use in onBindViewHolder checks for
     * null.
     */
    public static final class StartupDisplayViewHolder extends RecyclerView.ViewHolder {

        public FrogRoundImageView imageView;
        public LottieAnimationView lottieView;
        public TextView descView;
        public View spaceView;
        public View displayContent;

        public StartupDisplayViewHolder(View view) {
            super(view);
            this.displayContent = view.findViewById(R.id.display_content);
            this.lottieView = view.findViewById(R.id.lottie_content);
            this.imageView = view.findViewById(R.id.iv_display_content);
            this.spaceView = view.findViewById(R.id.view_space);
            this.descView = view.findViewById(R.id.tv_display_desc);
        }
    }
}
