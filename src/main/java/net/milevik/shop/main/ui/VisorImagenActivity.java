/*
 * Full-screen viewer that shows a titled image from a URL passed in the intent, and may start
 * UXCam session capture. onCreate sets the title and back button and loads the image with Glide.
 * It then creates the remote-string repository that isUxCamEnabled and getUxCamAppKey read through
 * getRemoteString, and starts UXCam only when the remote flag allows it.
 */
package net.milevik.shop.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.uxcam.UXCam;
import com.uxcam.datamodel.UXConfig;

import net.milevik.lib.presentation.activity.BaseBindingActivity;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.IRepoRemoteString;
import net.milevik.repository.box.RepoRemoteString;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ActivityVisorImagenBinding;

public class VisorImagenActivity extends BaseBindingActivity<ActivityVisorImagenBinding> {
    public static final String key_image = "key_image";
    public static final String key_titulo_pantalla = "key_titulo_pantalla";
    private IRepoRemoteString _repoRemoteString;

    public VisorImagenActivity() {
        super(ActivityVisorImagenBinding.class);
    }

    /**
     * Note the argument order: the title comes before the image URL.
     */
    public static Intent newIntent(Context context, String title, String imagen){
        Intent intent = new Intent(context,VisorImagenActivity.class);
        intent.putExtra(key_image, imagen);
        intent.putExtra(key_titulo_pantalla, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String Imagen = getIntent().getStringExtra(key_image);

        binding.lblTitle.setText(getIntent().getStringExtra(key_titulo_pantalla));
        binding.btnBack.setOnClickListener(view -> {
            this.onBackPressed();
        });

        // Shows the isologo drawable while loading and lets Glide cache both the fetched data and
        // the decoded result on disk.
        Glide.with(this)
                .load(Imagen)
                .placeholder(R.drawable.ic_isologo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imgPagina);
        // Must be created before the UXCam check below, because isUxCamEnabled reads remote
        // strings through this repository.
        _repoRemoteString=new RepoRemoteString(this);
        // Any failure while configuring or starting UXCam is reported and logged, so the viewer
        // still opens.
        try {
            if (isUxCamEnabled()) {
                UXConfig config = new UXConfig.Builder(getUxCamAppKey())
                        .enableAutomaticScreenNameTagging(true)
                        .enableImprovedScreenCapture(true)
                        .build();
                UXCam.startWithConfiguration(config);
            }
        }catch (Exception ex) {
            Utils.onException(ex);
            Log.d("uxCam", ex.getMessage());
        }
    }

    public boolean isUxCamEnabled()
    {
        String enabled = getRemoteString(R.string.uxcam_enabled);
        // Only the exact string "1" enables capture; null or any other value disables it.
        return "1".equals(enabled);
    }
    public String getUxCamAppKey()
    {
        return getRemoteString(R.string.uxcam_appkey);
    }
    // The resource value is "prefix.key" or "prefix.key.suffix"; the key keeps everything after the prefix
    public String getRemoteString(int id) {
        String remoteKey = getString(id);
        String per = null;
        String key = null;
        // Example: "a.b.c" splits into per "a" and key "b.c". A value with no dot, or with more
        // than two dots, leaves both null and passes nulls to the repository.
        String[] array = remoteKey.split("\\.");
        if(array.length == 2) {
            per = array[0];
            key = array[1];
        } else if(array.length == 3) {
            per = array[0];
            key = array[1] + "." + array[2];
        }
        return _repoRemoteString.getString(per,key);
    }
}
