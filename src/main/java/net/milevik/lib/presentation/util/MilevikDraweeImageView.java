/*
 * An image view based on Fresco's SimpleDraweeView that turns a bare file name into a full https
 * image URL, loads it and logs load failures with that URL. setImageSrc is the entry point. It
 * prepares the URL and hands it to the view with a controller that carries a logging listener.
 * When there is no image, it falls back to a default drawable.
 */
package net.milevik.lib.presentation.util;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

import java.text.MessageFormat;

import net.milevik.lib.presentation.R;
import net.milevik.lib.utilities.Utils;

public class MilevikDraweeImageView extends SimpleDraweeView {
    public MilevikDraweeImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public MilevikDraweeImageView(Context context) {
        super(context);
    }

    public MilevikDraweeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MilevikDraweeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MilevikDraweeImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Input starting with https is kept as is. Otherwise the text before the first dot becomes the
     * name and the text after it the extension in the fixed URL template. So "abc.jpg" gives abc
     * and jpg, and "a.b.jpg" gives a and b and drops the rest. Without a dot the index 1 lookup
     * throws, the error goes to Utils.onException and the input is kept. Null is not handled here,
     * because setImageSrc checks it first.
     */
    public String prepareImageUrl(String imagem) {

        if (!imagem.startsWith("https")) {
            try {
                String[] substring = imagem.split("\\.");
                imagem = MessageFormat.format("https://cdn.shopify.com/s/files/1/0296/3603/4653/products/{0}_300x300_crop_center.{1}", substring[0], substring[1]);
            } catch (Exception e) {
                Utils.onException(e);
            }
        }
        // Collapses a run of four slashes into two in the final URL.
        return imagem.replace("////", "//");
    }

    public String setImageSrc(String imagem) {
        if (Utils.isNotNullEmpty(imagem)) {
            imagem = prepareImageUrl(imagem);
            // The second argument is a controller built for the same URL, which reuses the current
            // controller and attaches the logging listener.
            setImageURI(imagem, Fresco.newDraweeControllerBuilder().setImageRequest(ImageRequest.fromUri(Uri.parse(imagem))).setControllerListener(new CustomControllerListener(imagem)).setOldController(getController()).build());
        } else {
            setActualImageResource(R.drawable.ic_def_imag);
        }
        // Returns the prepared URL, or the original value when it was null or empty.
        return imagem;
    }

    /**
     * Only the two failure callbacks act: they log the URL, the stage and the error at debug
     * level.
     */
    public class CustomControllerListener implements ControllerListener<ImageInfo> {

        private String url;

        public CustomControllerListener(String url) {
            this.url = url;
        }

        @Override
        public void onSubmit(String id, Object callerContext) {

        }

        @Override
        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
        }

        @Override
        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

        }

        @Override
        public void onIntermediateImageFailed(String id, Throwable throwable) {
            Log.d("ImageSimpleDrawee", MessageFormat.format("{0} - {1} - {2} ",
                    url,
                    "onIntermediateImageFailed",
                    throwable)
            );

        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            Log.d("ImageSimpleDrawee", MessageFormat.format("{0} - {1} - {2} ", url,
                    "onFailure",
                    throwable)
            );
        }

        @Override
        public void onRelease(String id) {

        }
    }
}
