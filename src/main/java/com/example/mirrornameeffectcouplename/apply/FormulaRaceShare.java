/*
 * Shows the image at ImageState.path and lets the user send it to one of three specific apps or
 * through a system chooser. onCreate loads the preview and wires the four cards to onClick. It
 * builds the shared URI last, so every tap uses a URI already set. onClick picks the target from
 * the tapped view's id and sends the same image URI in each case.
 */
package com.example.mirrornameeffectcouplename.apply;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.couplenameartgenerator.mirrornameeffectcouplename.R;

import java.io.File;

import unnamed.AdCache;
import unnamed.AdManager;
import unnamed.BannerAdLoader;
import unnamed.BaseActivity;
import unnamed.ImageState;

public class FormulaRaceShare extends BaseActivity implements View.OnClickListener {

    public ImageView imgShow;
    public File file;
    /**
     * Each of the four cards is wired to this activity's onClick, which tells them apart by view
     * id.
     */
    public CardView ivLayoutFb, ivLayoutInsta, ivLayoutShare, ivLayoutWhatsapp;
    /**
     * A content URI from the FileProvider on newer versions, a plain file URI otherwise; set at
     * the end of onCreate.
     */
    public Uri uri;
    /**
     * Reused by two of the app-specific branches; the third builds its own local intent.
     */
    public Intent sharingIntent;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        // Each case sends the image as EXTRA_STREAM in an ACTION_SEND intent; the three
        // app-specific cases fix a package and catch ActivityNotFoundException. Any other view id
        // does nothing.
        switch (view.getId()) {
            case R.id.ivFb:
                this.sharingIntent = new Intent(Intent.ACTION_SEND);
                this.sharingIntent.setType("image/*");
                this.sharingIntent.putExtra(Intent.EXTRA_STREAM, this.uri);
                // setPackage limits the target to one app, started directly (a chooser would always
                // resolve). If it isn't installed, ActivityNotFoundException shows a toast instead.
                this.sharingIntent.setPackage("com.facebook.katana");
                // The read grant lets the receiving app read the content URI.
                this.sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(this.sharingIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Facebook have not been installed.", Toast.LENGTH_LONG).show();
                    return;
                }
            // Same steps as the first case with another package, but built in a local variable, so
            // sharingIntent keeps whatever the other branches last set.
            case R.id.ivInsta:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, this.uri);
                intent.setPackage("com.instagram.android");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Instagram have not been installed.", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.ivShare:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.putExtra(Intent.EXTRA_STREAM, this.uri);
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
                return;
            case R.id.ivWhatsapp:
                this.sharingIntent = new Intent(Intent.ACTION_SEND);
                this.sharingIntent.setType("image/*");
                this.sharingIntent.putExtra(Intent.EXTRA_STREAM, this.uri);
                this.sharingIntent.setPackage("com.whatsapp");
                // Along with the image, the store page link for this app's own package is sent as
                // text.
                this.sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                this.sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(this.sharingIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "WhatsApp have not been installed.", Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_share_image);
        AdManager.appContext = this;

        RelativeLayout fbnative =findViewById(R.id.native_banner_ad);
        ImageView loadImage = findViewById(R.id.img_banner1);
        AdCache.bannerCount++;
        new BannerAdLoader(0,FormulaRaceShare.this,loadImage,fbnative,AdCache.bannerCount);

        ImageView imageView = findViewById(R.id.img_show);
        this.imgShow = imageView;
        // The preview and the shared file both come from ImageState.path, so what is shown is what
        // gets sent.
        imageView.setImageURI(Uri.parse(ImageState.path));
        this.file = new File(ImageState.path);

        this.ivLayoutWhatsapp = findViewById(R.id.ivWhatsapp);
        this.ivLayoutFb = findViewById(R.id.ivFb);
        this.ivLayoutShare = findViewById(R.id.ivShare);
        this.ivLayoutInsta = findViewById(R.id.ivInsta);


        this.ivLayoutWhatsapp.setOnClickListener(this);
        this.ivLayoutFb.setOnClickListener(this);
        this.ivLayoutInsta.setOnClickListener(this);
        this.ivLayoutShare.setOnClickListener(this);
        // Above API 23 the file is exposed as a content URI under the provider authority, which
        // must match the provider the app declares; for example, SDK 24 gets a content URI and SDK
        // 23 gets a plain file URI.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            this.uri = FileProvider.getUriForFile(this, "com.couplenameartgenerator.mirrornameeffectcouplename.provider", this.file);

        } else {
            this.uri = Uri.fromFile(this.file);
        }
    }
}
