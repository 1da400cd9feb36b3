/*
 * Builds a mirrored "name art" editor. The typed name is drawn with the chosen font, size and
 * color into a bitmap, then cropped to its inked pixels. That crop is stacked above a vertically
 * flipped copy tinted with a color resource, and the result is shown on one reusable StickerView.
 * Pickers for hues, shades, background colors, asset images, fonts and stickers feed shared fields
 * such as text, font, fontSize, currentTextColor and selectedColorPos, and most changes end in
 * renderText, which reads them all. Saving writes the main layout to a JPEG in external storage,
 * finishes, and opens the share screen.
 */
package com.example.mirrornameeffectcouplename.apply;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.couplenameartgenerator.mirrornameeffectcouplename.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import unnamed.AdCache;
import unnamed.AdHelper;
import unnamed.AdManager;
import unnamed.AppDialog;
import unnamed.BaseActivity;
import unnamed.BgColorClickHandler;
import unnamed.BgImageClickHandler;
import unnamed.BottomBannerLoader;
import unnamed.FontAdapter;
import unnamed.FontClickHandler;
import unnamed.HueClickHandler;
import unnamed.ImageState;
import unnamed.ItemModel;
import unnamed.ShadeClickHandler;
import unnamed.ShadeItem;
import unnamed.StickerAdapter;
import unnamed.StickerClickHandler;
import unnamed.StickerOperationHandler;
import unnamed.StickerView;

/**
 * The activity hands itself to each click handler it creates, and the adapter click code below
 * reaches back through handler.activity to change its public fields, so these fields act as shared
 * editing state.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {
    public LinearLayout ll_text, ll_font,ll_sticker, ll_color,ll_poscolorbg,ll_fontstyle, ll_colorbg,ll_background;
    /**
     * rl_AddText, rl_AddFont, rl_sticker and rl_addBg are the four bottom panels; each toolbar
     * button here toggles its own panel and hides the other three. rl_addcolor/rl_AddFontStyle and
     * rl_addbgcolor/rl_addbgimg are two-tab pairs in which showing one hides the other.
     */
    public RelativeLayout rl_addcolor, rl_AddText, rl_AddFont,rl_sticker,rl_AddFontStyle,rl_addbgcolor,rl_addbgimg,rl_addBg;
    public HueAdapter hueAdapter;
    public RecyclerView recyclerView_hue, rv_circle, rv_Sticker;
    public ShadeAdapter shadeAdapter;
    /**
     * Hue palette behind recyclerView_hue; onCreate points it at the trimmed 15-item list, and
     * HueAdapter reads this field rather than keeping its own reference.
     */
    public ArrayList<ItemModel> hues;
    /**
     * Shade swatches for rv_circle, rebuilt by HueAdapter from the first hue whenever position 0
     * is bound.
     */
    public ArrayList<ShadeItem> shades;
    public ImageView iv_mask,iv_close, iv_done,iv_save,iv_color,iv_fontStyle,iv_color_bg,iv_bgimg;
    public TextView tv_color,tv_fontStyle;
    public EditText et_name;
    public RelativeLayout mainFrame, ll_canvas;

    public int bitmap_pos;
    public FontAdapter fontAdapter;
    public RecyclerView rv_fonts;
    public SeekBar seekBar_bitfont;

    /**
     * Text size in pixels for the Paint in renderText; the seek bar maps progress p to p + 75, so
     * progress 25 gives the starting 100.
     */
    public float fontSize;
    /**
     * In this class it is replaced in onCreate by the EditText's content and afterwards only by
     * the Done button, so typing alone does not change the art.
     */
    public String text = "Name Art";
    public Typeface font;
    /**
     * Upright render of text from the latest renderText call, cropped to its inked bounds;
     * flippedBitmap is its vertical mirror.
     */
    public Bitmap bitmap1;

    /**
     * Background colors parsed from R.array.colors; a swatch's position indexes both this list
     * and, through selectedColorPos, mColorResIds.
     */
    public List<Integer> mColorItems;
    public int currentTextColor;
    public SelectedColorAdapter mSelectedColorAdapter;

    public ImageView imageView_bitmap1, imageView_bitmap2;
    public Bitmap flippedBitmap;
    /**
     * Background color of mainFrame; starts black and changes when a color swatch is tapped.
     */
    public int currentBackgroundColor;
    public RelativeLayout rl_mainLayout;

    public ArrayList<ItemModel> fonts = new ArrayList<>();

    public RecyclerView rv_color_bg,rv_bg_img;
    public SelectedColorAdapter.ColorListener mColorItemClickListener;
    public LinearLayout ll_bitmap;

    /**
     * Drawable resource ids for the sticker picker, in display order.
     */
    public ArrayList<Integer> ivStickerList = new ArrayList<>();
    public StickerAdapter stickerAdapter;
    /**
     * Stickers added from background image picks, in the order they were added; the text-art
     * sticker is not put in this list.
     */
    public ArrayList<View> listOfViews;

    /**
     * The sticker currently in edit mode; selectView and the onEdit callback move edit mode so
     * that the previous holder leaves it first.
     */
    public StickerView currentView;
    /**
     * The single text-art sticker; renderText gives it a new bitmap and listener each time and
     * re-attaches it instead of creating another view.
     */
    public StickerView mCurrentView;

    // Ad
    public AdHelper supportedRatio;


    /**
     * One label per entry that onCreate builds into shadeItems, matched by index (18 each);
     * entries equal to "remove" mark items dropped from the hue palette. The label loop reads
     * mNames1[i] for every shade index, so this array must be at least as long as that list.
     */
    public static String[] mNames1 = new String[]{
            "Red",
            "Maroon",
            "Yellow",
            "Olive",
            "Lime",
            "Green",
            "Cyan",
            "Teal",
            "Blue",
            "Navy",
            "Magenta",
            "Purple",
            "remove",
            "remove",
            "Orange",
            "Silver",
            "Gray",
            "White"
    };
    /**
     * Position of the last background color swatch tapped; renderText uses it to pick the mirror's
     * tint from mColorResIds.
     */
    public int selectedColorPos = 0;

    /**
     * Twenty tint resources indexed by selectedColorPos, so a background color position above 19
     * would fall outside this array.
     */
    public int[] mColorResIds = new int[]{R.color.color0, R.color.color1, R.color.color2, R.color.color3,
            R.color.color4, R.color.color5, R.color.color6, R.color.color7, R.color.color8,
            R.color.color9, R.color.color10, R.color.color11, R.color.color12, R.color.color13,
            R.color.color14, R.color.color15, R.color.color16, R.color.color17, R.color.color18,
            R.color.color19};

    /**
     * Hue is in degrees (0–360), saturation and value run 0–1, and Color.HSVToColor returns a
     * fully opaque color.
     */
    public static int hsvColor(final float hue, final float saturation, final float value) {
        return Color.HSVToColor(new float[]{
                hue, saturation, value
        });
    }

    /**
     * Returns a BitmapDrawable's own bitmap when it has one, so the caller shares it rather than
     * getting a copy; any other drawable has its bounds reset and is drawn into a new ARGB_8888
     * bitmap at its intrinsic size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        } else {
            // Drawables without a size are rendered into a single pixel
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Wires views, palettes and listeners, then calls renderText before sizing iv_mask, because
     * flippedBitmap is only assigned inside renderText.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);


        supportedRatio = new AdHelper(HomeActivity.this);
        AdManager.appContext = HomeActivity.this;
        RelativeLayout llBannerContainer = findViewById(R.id.BannerContainer);
        // The shared banner counter rises once per creation of this screen and is handed to the
        // loader together with the banner container.
        AdCache.bannerCount++;
        new BottomBannerLoader(0,HomeActivity.this, llBannerContainer, AdCache.bannerCount);

        listOfViews = new ArrayList<>();
        currentTextColor = Color.WHITE;
        currentBackgroundColor = Color.BLACK;

        // Created before any text exists; renderText later gives it a bitmap and adds it to
        // ll_bitmap, and selecting it now makes it the edit target from the start.
        mCurrentView = new StickerView(HomeActivity.this);
        selectView(mCurrentView);

        hues = new ArrayList<>();
        shades = new ArrayList<>();
        imageView_bitmap1 = findViewById(R.id.bit1);
        imageView_bitmap2 = findViewById(R.id.bit2);
        ll_canvas = findViewById(R.id.ll_1);
        rl_mainLayout = findViewById(R.id.rl_main);
        iv_save = findViewById(R.id.save);
        ll_fontstyle = findViewById(R.id.llFontStyle);

        ll_bitmap = findViewById(R.id.ll_bitmap);
        ll_sticker = findViewById(R.id.llsticker);
        ll_text = findViewById(R.id.llText);
        ll_font = findViewById(R.id.llFont);
        ll_color = findViewById(R.id.llColor);
        ll_colorbg = findViewById(R.id.llColorbg);
        ll_poscolorbg = findViewById(R.id.llbgimg);
        rl_AddText = findViewById(R.id.rlAddText);

        ll_background = findViewById(R.id.llbackground);
        rl_AddFont = findViewById(R.id.rlAddFont);

        iv_color = findViewById(R.id.ivColor);
        iv_color_bg = findViewById(R.id.ivColorbg);
        iv_bgimg = findViewById(R.id.ivbgimg);


        tv_color = findViewById(R.id.tvColor);
        iv_fontStyle = findViewById(R.id.ivFontStyle);
        tv_fontStyle = findViewById(R.id.tvFontStyle);
        rl_addcolor = findViewById(R.id.rlAddColor);
        rl_sticker = findViewById(R.id.rlSticker);




        rl_AddFontStyle = findViewById(R.id.rlAddFontStyle);
        rl_addbgcolor = findViewById(R.id.rlAddbgColor);
        rl_addbgimg = findViewById(R.id.rlAddbgimg);


        et_name = findViewById(R.id.etName);
        iv_close = findViewById(R.id.ivClose);
        iv_done = findViewById(R.id.ivDone);
        iv_mask = findViewById(R.id.img_mask);
        recyclerView_hue = findViewById(R.id.recyclerView);
        rv_color_bg = findViewById(R.id.recyclerViewbg);
        rv_bg_img = findViewById(R.id.recyclerbgimg);

        rl_addBg = findViewById(R.id.rlAddbg);

        rv_circle = findViewById(R.id.circlerecyclerView);
        rv_fonts = findViewById(R.id.recyclerFont);
        rv_Sticker = findViewById(R.id.rv_sticker);

        seekBar_bitfont = findViewById(R.id.seekFont);
        // 100 − 75 = 25 is the initial bar position, matching the p + 75 mapping in the listener
        // below.
        fontSize = 100f;
        // The bar's progress maps to a size of progress + 75.
        seekBar_bitfont.setProgress((int) fontSize - 75);

        // Starts from whatever text the layout puts in the EditText, replacing the "Name Art"
        // default.
        text = et_name.getText().toString();
        // Default typeface, the same asset as the "Important.ttf" entry in the font list.
        font = Typeface.createFromAsset(getAssets(), "Important.ttf");

        Resources res = getApplicationContext().getResources();
        // Each entry goes through Color.parseColor, so an entry that is not a valid color string
        // throws IllegalArgumentException and stops onCreate.
        String colorNames[] = res.getStringArray(R.array.colors);
        ArrayList<Integer> mItems = new ArrayList<>();
        for (int i = 0; i < colorNames.length; i++) {
            mItems.add(Color.parseColor(colorNames[i]));
        }
        mColorItems = mItems;
        ArrayList<ItemModel> shadeItems = new ArrayList<>();

        // Seven steps (0, 60 … 360 degrees), each adding a full-value and a half-value color, give
        // 14 items before the extras below.
        for (int i = 0; i <= 360; i += 60) {
            ItemModel hueItem = new ItemModel();
            hueItem.color = hsvColor((float) i, (float) 1, (float) 1);
            shadeItems.add(hueItem);
            hueItem = new ItemModel();
            hueItem.color = hsvColor((float) i, (float) 1, (float) 0.5);
            shadeItems.add(hueItem);
        }

        /* Special Green colore */
        ItemModel hueGreen = new ItemModel();
        // Hue is measured in degrees, as in the loop above, with full saturation and value.
        float gHue = (float) (0.33);
        float gSat = 1f;
        float gVal = 1f;
        int greenSpecial = hsvColor(gHue, gSat, gVal);
        hueGreen.color = greenSpecial;
        shadeItems.add(hueGreen);

        /* Special Green colore Ends here */

        /* Special Gray Colors */
        ItemModel hueSpecial = new ItemModel();
        // Zero saturation gives grays; values 0.75, 0.5 and 0.0 add three items, bringing the list
        // to 18.
        float h = (float) (0);
        float s = (float) (0);
        float v = (float) (0.75);
        int lightgray = hsvColor(h, s, v);
        hueSpecial.color = lightgray;
        shadeItems.add(hueSpecial);

        hueSpecial = new ItemModel();
        h = (float) (0);
        s = (float) (0);
        v = (float) 0.5;
        int gray = hsvColor(h, s, v);
        hueSpecial.color = gray;
        shadeItems.add(hueSpecial);

        hueSpecial = new ItemModel();
        h = (float) (0);
        s = (float) (0);
        v = (float) 0.0;
        int blak = hsvColor(h, s, v);
        hueSpecial.color = blak;
        shadeItems.add(hueSpecial);

        /* Special Gray Colors ends here */

        ArrayList<Integer> removableIndexes = new ArrayList<>();
        // Collects the indexes whose label is "remove" (12 and 13 here); mNames1[i] is read for
        // every i, so the two lists must line up in length.
        for (int i = 0; i < shadeItems.size(); i++) {
            String n = "\n" + mNames1[i];
            if (mNames1[i].equalsIgnoreCase("remove")) {
                removableIndexes.add(i);
            } else {
                ItemModel item = shadeItems.get(i);
                String name = mNames1[i];
            }
        }

        // Each removal shifts later items left: after index 12 goes, original items 13 and 14 sit
        // at 12 and 13, so removing index 13 drops original item 14, the hue-0.33 entry.
        for (int j = 0; j < removableIndexes.size(); j++) {
            shadeItems.remove(removableIndexes.get(j).intValue());
        }
        // Drops original item 13 (hue 360 at half value), leaving 15 items: full and half value
        // for 0–300 degrees plus the three grays.
        shadeItems.remove(12);
        hues = shadeItems;

        // HueAdapter's constructor stores this list into hues, so the field and the adapter share
        // one list.
        hueAdapter = new HueAdapter(shadeItems);
        recyclerView_hue.setAdapter(hueAdapter);

        /* Bg Color Event */
        SelectedColorAdapter.ColorListener listener = new BgColorClickHandler(this);
        mColorItemClickListener = listener;
        mSelectedColorAdapter = new SelectedColorAdapter(this, mColorItems, listener);
        mSelectedColorAdapter.notifyDataSetChanged();

        // Orientation 0 is LinearLayoutManager.HORIZONTAL; every picker below uses the same value.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 0, false);
        rv_color_bg.setLayoutManager(layoutManager);
        rv_color_bg.setHasFixedSize(true);
        rv_color_bg.setAdapter(mSelectedColorAdapter);

        // An IOException leaves the empty array, so the image picker just shows no items.
        String[] imgId = new String[0];
        try {
            imgId = getAssets().list("image");
        } catch (IOException e) {
            e.printStackTrace();
        }

        ArrayList<String> imageList = new ArrayList<String>(Arrays.asList(imgId));

        // The adapter and its click handler get the same list of file names, relative to the
        // "image" asset folder.
        HomeActivity.BgImageAdapter mBgImageAdapter = new HomeActivity.BgImageAdapter(this, imageList, new BgImageClickHandler(this, imageList));
        rv_bg_img.setAdapter(mBgImageAdapter);

        /* ------------------------------- */

        fonts.clear();
        // Font file names under the assets root, in picker order; applying a choice is left to
        // FontClickHandler.
        fonts.add(new ItemModel("AGENTORANGE.TTF"));
        fonts.add(new ItemModel("BEYONDCONTROL.ttf"));
        fonts.add(new ItemModel("BubbleLoveDemo.otf"));
        fonts.add(new ItemModel("bullpen3d.ttf"));
        fonts.add(new ItemModel("Cartoon2US.ttf"));
        fonts.add(new ItemModel("Double_Bubble_shadow.otf"));
        fonts.add(new ItemModel("FeelingBabylon.ttf"));
        fonts.add(new ItemModel("HOLIDAY.TTF"));
        fonts.add(new ItemModel("Ilove.ttf"));
        fonts.add(new ItemModel("Important.ttf"));
        fonts.add(new ItemModel("Invited.ttf"));
        fonts.add(new ItemModel("LADYI3D_.ttf"));
        fonts.add(new ItemModel("punched.ttf"));
        fonts.add(new ItemModel("b2.ttf"));
        fonts.add(new ItemModel("b5.ttf"));
        fonts.add(new ItemModel("b9.ttf"));
        fonts.add(new ItemModel("b11.ttf"));
        fonts.add(new ItemModel("b15.ttf"));
        fonts.add(new ItemModel("b19.otf"));
        fonts.add(new ItemModel("b21.ttf"));
        fonts.add(new ItemModel("b23.otf"));
        fonts.add(new ItemModel("b24.ttf"));
        fonts.add(new ItemModel("b25.ttf"));
        fonts.add(new ItemModel("b26.otf"));
        fonts.add(new ItemModel("b28.ttf"));
        fonts.add(new ItemModel("b30.ttf"));

        fontAdapter = new FontAdapter(this, fonts, new FontClickHandler(this));
        rv_fonts.setHasFixedSize(true);
        rv_fonts.setLayoutManager(new LinearLayoutManager(this, 0, false));
        rv_fonts.setAdapter(fontAdapter);

        /* ------------------------------- */

        ivStickerList.add(R.drawable.s10);
        ivStickerList.add(R.drawable.s9);
        ivStickerList.add(R.drawable.s8);
        ivStickerList.add(R.drawable.s7);
        ivStickerList.add(R.drawable.s6);
        ivStickerList.add(R.drawable.s5);
        ivStickerList.add(R.drawable.s4);
        ivStickerList.add(R.drawable.s3);
        ivStickerList.add(R.drawable.s2);
        ivStickerList.add(R.drawable.s1);
        ivStickerList.add(R.drawable.s11);
        ivStickerList.add(R.drawable.s12);
        ivStickerList.add(R.drawable.s13);
        ivStickerList.add(R.drawable.s14);
        ivStickerList.add(R.drawable.s15);
        ivStickerList.add(R.drawable.s16);
        ivStickerList.add(R.drawable.s17);
        ivStickerList.add(R.drawable.s18);
        ivStickerList.add(R.drawable.s19);
        ivStickerList.add(R.drawable.s20);
        ivStickerList.add(R.drawable.s21);
        ivStickerList.add(R.drawable.s22);
        ivStickerList.add(R.drawable.s23);
        ivStickerList.add(R.drawable.s24);
        ivStickerList.add(R.drawable.s25);
        ivStickerList.add(R.drawable.s26);
        ivStickerList.add(R.drawable.s27);
        ivStickerList.add(R.drawable.s28);
        ivStickerList.add(R.drawable.s29);

        ivStickerList.add(R.drawable.stick);
        ivStickerList.add(R.drawable.stick1);
        ivStickerList.add(R.drawable.stick2);
        ivStickerList.add(R.drawable.stick5);
        ivStickerList.add(R.drawable.stick4);
        ivStickerList.add(R.drawable.stick6);
        ivStickerList.add(R.drawable.stick7);
        ivStickerList.add(R.drawable.stick8);
        ivStickerList.add(R.drawable.stick9);
        ivStickerList.add(R.drawable.stick10);
        ivStickerList.add(R.drawable.stick11);
        ivStickerList.add(R.drawable.stick12);
        ivStickerList.add(R.drawable.stick13);
        ivStickerList.add(R.drawable.stick14);
        ivStickerList.add(R.drawable.stick15);
        ivStickerList.add(R.drawable.stick16);
        ivStickerList.add(R.drawable.stick17);
        ivStickerList.add(R.drawable.stick18);
        ivStickerList.add(R.drawable.stick19);
        ivStickerList.add(R.drawable.stick20);
        ivStickerList.add(R.drawable.stick21);
        ivStickerList.add(R.drawable.stick22);
        ivStickerList.add(R.drawable.stick23);
        ivStickerList.add(R.drawable.stick24);
        ivStickerList.add(R.drawable.stick25);
        ivStickerList.add(R.drawable.stick26);
        ivStickerList.add(R.drawable.stick27);
        ivStickerList.add(R.drawable.stick28);
        ivStickerList.add(R.drawable.stick29);
        ivStickerList.add(R.drawable.stick30);
        ivStickerList.add(R.drawable.stick31);
        ivStickerList.add(R.drawable.stick32);
        ivStickerList.add(R.drawable.stick33);
        ivStickerList.add(R.drawable.stick34);

        stickerAdapter = new StickerAdapter(this, ivStickerList, new StickerClickHandler(this));
        rv_Sticker.setLayoutManager(new LinearLayoutManager(this, 0, false));
        rv_Sticker.setHasFixedSize(true);
        rv_Sticker.setAdapter(stickerAdapter);
        /* ------------------------------*/

        seekBar_bitfont.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                fontSize = (float) progress + 75;
                renderText(text, currentTextColor, font, fontSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // rv_color_bg already has a manager from above; setting one here replaces it with an
        // equivalent horizontal manager.
        recyclerView_hue.setLayoutManager(new LinearLayoutManager(this, 0, false));
        rv_circle.setLayoutManager(new LinearLayoutManager(this, 0, false));

        rv_color_bg.setLayoutManager(new LinearLayoutManager(this, 0, false));
        rv_bg_img.setLayoutManager(new LinearLayoutManager(this, 0, false));


        // Must run before flippedBitmap is read just below for iv_mask's size.
        renderText(text, currentTextColor, font, fontSize);

        mainFrame = findViewById(R.id.ll_main);

        // Uses the full display width, so the canvas is width × width pixels, e.g. 1080 × 1080 on
        // a 1080-pixel-wide screen.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        // Square canvas as wide as the screen
        RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(width, width);

        mainFrame.setBackgroundColor(currentBackgroundColor);
        ll_bitmap.setLayoutParams(parms);
        mainFrame.setLayoutParams(parms);
        ll_canvas.setLayoutParams(parms);

        RelativeLayout.LayoutParams foregroundParms = new RelativeLayout.LayoutParams(flippedBitmap.getWidth(), flippedBitmap.getHeight());
        iv_mask.setLayoutParams(foregroundParms);

        iv_save.setOnClickListener(this);
        // A tap on the empty frame takes the current sticker out of edit mode without selecting
        // another.
        mainFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentView != null) currentView.setInEdit(false);
            }
        });
        iv_close.setOnClickListener(this);
        iv_done.setOnClickListener(this);
        ll_font.setOnClickListener(this);
        ll_color.setOnClickListener(this);
        ll_colorbg.setOnClickListener(this);
        ll_poscolorbg.setOnClickListener(this);
        ll_sticker.setOnClickListener(this);
        ll_fontstyle.setOnClickListener(this);
        ll_background.setOnClickListener(this);


        // Toggles the text panel and closes the other three; focus goes to the name field on every
        // tap, including the one that closes the panel.
        ll_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_name.requestFocus();
                if (rl_AddText.getVisibility() == View.VISIBLE) {
                    rl_AddText.setVisibility(View.GONE);
                } else {
                    rl_AddText.setVisibility(View.VISIBLE);
                }
                rl_AddFont.setVisibility(View.GONE);
                rl_sticker.setVisibility(View.GONE);
                rl_addBg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns 11 swatches made by make(): six tints toward white (0.9 down to 0.166), then five
     * toward black in the order −0.166, −0.125, −0.325, −0.525, −0.5. Every item has isColor
     * false, and the list is a raw ArrayList that the caller treats as ShadeItems.
     */
    public static ArrayList buildShades(HomeActivity mActivity, int color) {
        ArrayList data = new ArrayList();
        ShadeItem shadeItem = new ShadeItem();

        // 0.9 moves each channel 90% of the way to 255, so pure red (255, 0, 0) becomes (255, 230,
        // 230).
        int colors = mActivity.make(color, 0.9);
        shadeItem.color = colors;
        shadeItem.isColor = false;
        data.add(shadeItem);
        shadeItem = new ShadeItem();
        shadeItem.color = mActivity.make(color, .7);
        shadeItem.isColor = false;
        data.add(shadeItem);
        shadeItem = new ShadeItem();
        shadeItem.color = mActivity.make(color, .5);
        shadeItem.isColor = false;
        data.add(shadeItem);
        shadeItem = new ShadeItem();
        shadeItem.color = mActivity.make(color, .333);
        shadeItem.isColor = false;
        data.add(shadeItem);
        shadeItem = new ShadeItem();
        shadeItem.color = mActivity.make(color, .233);
        shadeItem.isColor = false;
        data.add(shadeItem);
        shadeItem = new ShadeItem();
        shadeItem.color = mActivity.make(color, .166);
        shadeItem.isColor = false;
        data.add(shadeItem);

        // Darker shades
        shadeItem = new ShadeItem();
        shadeItem.color = mActivity.make(color, -0.166);
        shadeItem.isColor = false;
        data.add(shadeItem);
        shadeItem = new ShadeItem();
        shadeItem.color = mActivity.make(color, -0.125);
        shadeItem.isColor = false;
        data.add(shadeItem);
        shadeItem = new ShadeItem();
        shadeItem.color = mActivity.make(color, -0.325);
        shadeItem.isColor = false;
        data.add(shadeItem);
        shadeItem = new ShadeItem();
        shadeItem.color = mActivity.make(color, -0.525);
        shadeItem.isColor = false;
        data.add(shadeItem);

        shadeItem = new ShadeItem();
        shadeItem.color = mActivity.make(color, -0.5);
        shadeItem.isColor = false;
        data.add(shadeItem);



        return data;
    }

    /**
     * Asks before leaving: "Yes" finishes without saving, "No" only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        AppDialog.Builder alertDialog = new AppDialog.Builder(this);
        // The builder's AlertParams are filled field by field, so these names must match
        // AlertController.AlertParams.
        AlertController.AlertParams params = alertDialog.params;
        params.mMessage = "Do you want to Discard this?";
        params.mPositiveButtonText = "Yes";
        params.mPositiveButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                finish();
                dialog.dismiss();
            }
        };
        params.mNegativeButtonText = "No";
        params.mNegativeButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        alertDialog.create().show();

    }

    // Moves each RGB channel towards white (positive end) or black (negative end) by the given fraction
    public final int make(int start, double end) {
        int sign = 1;
        // Formatting the low 24 bits as six hex digits and parsing them back yields start &
        // 0xFFFFFF, the RGB without alpha; alpha is read on its own below.
        long rgb = Long.parseLong(String.format("#%06X", 0xffffff & start).substring(1), 16);
        double target = 0.0;
        // A positive fraction targets white (255), a negative one targets black (0) and is made
        // positive; zero also targets 255 but multiplies by 0, so the color comes back unchanged.
        if (!(end > 0.0)) {
            if (end == 0.0) {
                sign = 0;
            } else {
                sign = -1;
            }
        }
        if (sign >= 0) {
            target = 255.0;
        }
        if (sign < 0) {
            end *= -1.0;
        }
        long red = rgb >> 16;
        long green = rgb >> 8 & 0xffL;
        long blue = rgb & 0xffL;
        int alpha = Color.alpha(start);
        // Each channel moves round((target − c) × fraction) toward the target. For 0xFF804020 and
        // 0.5, red 128 becomes 128 + round(63.5) = 192, green 160 and blue 144, giving 0xFFC0A090;
        // with −0.5 the same input gives 0xFF402010. Fractions within −1..1 keep channels in
        // 0–255.
        int newRed = (int) (Math.round((target - red) * end) + red);
        int newGreen = (int) (Math.round((target - green) * end) + green);
        int newBlue = (int) (Math.round((target - blue) * end) + blue);
        return Color.argb(alpha, newRed, newGreen, newBlue);
    }

    /**
     * Dispatches toolbar and panel clicks by view id; most cases only change panel visibility or
     * tab highlighting, while Done and save act on the art itself.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                rl_AddText.setVisibility(View.GONE);
                break;
            case R.id.ivDone:
                // The keyboard is hidden only when some view has focus, since the window token
                // comes from the focused view.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null)
                    imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), 0);

                rl_AddText.setVisibility(View.GONE);
                // Only here does text take the EditText's content; the close button hides the
                // panel and keeps the old text.
                text = et_name.getText().toString();
                Log.e("TEXTTT", text + "");
                renderText(text, currentTextColor, font, fontSize);
                break;
            case R.id.llFont:

                // Only an exactly empty text keeps the panel shut; a name of spaces passes, and
                // renderText clears the canvas for it.
                if (text.equals("")) {
                    Toast.makeText(this, "Please Add Text...", Toast.LENGTH_SHORT).show();
                } else {
                    if (rl_AddFont.getVisibility() == View.VISIBLE) {
                        rl_AddFont.setVisibility(View.GONE);
                    } else {
                        rl_AddFont.setVisibility(View.VISIBLE);
                    }
                    rl_AddText.setVisibility(View.GONE);
                    rl_sticker.setVisibility(View.GONE);
                    rl_addBg.setVisibility(View.GONE);
                }

                break;

            case R.id.llColor:
                // Highlights the color tab white, dims the font style tab, and shows only the
                // color panel; the font style case does the reverse.
                iv_color.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                iv_fontStyle.setColorFilter(getResources().getColor(R.color.text_color), PorterDuff.Mode.SRC_ATOP);
                tv_color.setTextColor(getResources().getColor(R.color.white));
                tv_fontStyle.setTextColor(getResources().getColor(R.color.text_color));

                rl_addcolor.setVisibility(View.VISIBLE);
                rl_AddFontStyle.setVisibility(View.GONE);


                break;


            case R.id.save:

                // Edit handles are switched off first so they are not part of the captured image.
                if (currentView != null) {
                    currentView.setInEdit(false);
                }

                // The snapshot is copied out of the drawing cache before caching is turned off
                // again.
                rl_mainLayout.setDrawingCacheEnabled(true);
                Bitmap bitmapp = Bitmap.createBitmap(rl_mainLayout.getDrawingCache());
                rl_mainLayout.setDrawingCacheEnabled(false);


                // Files go to a folder named after the app at the root of external storage; mkdir
                // creates only that last folder.
                String root = Environment.getExternalStorageDirectory().toString();
                File myDir = new File(root + "/" + getResources().getString(R.string.app_name));

                if (!myDir.exists()) {
                    myDir.mkdir();
                }
                // Names have one-second resolution, so two saves in the same second share a name
                // and the earlier file is deleted below.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
                Date now = new Date();
                String fileName = formatter.format(now) + ".jpg";

                File file = new File(myDir, fileName);
                // The absolute path is published to ImageState.path before the file is written.
                ImageState.path = file.getAbsolutePath();
                if (file.exists())
                    file.delete();

                try (FileOutputStream out = new FileOutputStream(file)) {
                    // Quality 100 is the highest JPEG setting.
                    bitmapp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Nothing was saved: the editor stays open and the share screen is not opened.
                    Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
                    break;
                }

                // After a successful write the editor finishes, and the share screen opens through
                // AdManager.load when a network is available, otherwise through a direct Intent.
                finish();
                // interstitialCount rises on each successful save and is passed to the loader.
                AdCache.interstitialCount++;
                if (supportedRatio.isNetworkAvailable()) {
                    AdManager.load(0, HomeActivity.this, HomeActivity.this, FormulaRaceShare.class, "",AdCache.interstitialCount);
                } else {
                    Intent shareIntent = new Intent(HomeActivity.this, FormulaRaceShare.class);
                    // The Intent is started only when the package manager can resolve it.
                    if (shareIntent.resolveActivity(HomeActivity.this.getPackageManager()) != null) {
                        startActivity(shareIntent);
                    }
                }


                break;

            case R.id.llsticker:
                if (text.equals("")) {
                    Toast.makeText(this, "Please Add Text...", Toast.LENGTH_SHORT).show();
                } else {
                    if (rl_sticker.getVisibility() == View.VISIBLE) {
                        rl_sticker.setVisibility(View.GONE);
                    } else {
                        rl_sticker.setVisibility(View.VISIBLE);
                    }

                    rl_AddText.setVisibility(View.GONE);
                    rl_AddFont.setVisibility(View.GONE);
                    rl_addBg.setVisibility(View.GONE);
                }

                break;

            case R.id.llFontStyle:

                // Highlights the font style tab white, dims the color tab, and shows only the font
                // style panel.
                iv_fontStyle.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                iv_color.setColorFilter(getResources().getColor(R.color.text_color), PorterDuff.Mode.SRC_ATOP);

                tv_fontStyle.setTextColor(getResources().getColor(R.color.white));
                tv_color.setTextColor(getResources().getColor(R.color.text_color));

                rl_addcolor.setVisibility(View.GONE);
                rl_AddFontStyle.setVisibility(View.VISIBLE);

                break;
            case R.id.llColorbg:
                // Background color tab: highlights its icon, dims the image tab icon, and shows
                // the color list in place of the image list; the image tab case is the reverse.
                iv_color_bg.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                iv_bgimg.setColorFilter(getResources().getColor(R.color.text_color), PorterDuff.Mode.SRC_ATOP);

                rl_addbgcolor.setVisibility(View.VISIBLE);
                rl_addbgimg.setVisibility(View.GONE);

                break;
            case R.id.llbgimg:
                iv_bgimg.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                iv_color_bg.setColorFilter(getResources().getColor(R.color.text_color), PorterDuff.Mode.SRC_ATOP);

                rl_addbgcolor.setVisibility(View.GONE);
                rl_addbgimg.setVisibility(View.VISIBLE);
                break;

            case R.id.llbackground:
                // Toggles the background panel and closes the text, font and sticker panels.
                if (rl_addBg.getVisibility() == View.VISIBLE) {
                    rl_addBg.setVisibility(View.GONE);
                } else {
                    rl_addBg.setVisibility(View.VISIBLE);
                }

                rl_AddText.setVisibility(View.GONE);
                rl_AddFont.setVisibility(View.GONE);
                rl_sticker.setVisibility(View.GONE);

                break;

        }
    }

    /**
     * Rebuilds the art from the given text, color, typeface and size and installs it on
     * mCurrentView inside ll_bitmap. It also replaces bitmap1 and flippedBitmap, which onCreate
     * reads afterwards, and the mirror's tint comes from selectedColorPos rather than a parameter.
     */
    public void renderText(String text, int textColor, Typeface font, float textSize) {
        // An empty or blank name has no art to draw (a bitmap can't be 0 pixels wide).
        if (text.trim().isEmpty()) {
            ll_bitmap.removeAllViews();
            return;
        }

        // Render name text.
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(textSize);
        p.setColor(textColor);
        p.setTypeface(font);

        p.setTextAlign(Paint.Align.LEFT);
        // Because ascent is negative, baseline is its size; for ascent −90 and descent 25 the
        // bitmap is (int)(90 + 25 + 0.5) = 115 pixels tall with the text drawn at y = 90.
        float baseline = -p.ascent(); // ascent() is negative
        int width = (int) (p.measureText(text) + 0.5f); // round
        int height = (int) (baseline + p.descent() + 0.5f);

        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, p);

        bitmap1 = image;
        int intX = 0;
        int intY = 0;
        int intXn = 0;
        int intYn = 0;

        int intWidth = bitmap1.getWidth();
        int intHeight = bitmap1.getHeight();

        // to get actual point of startX
        for (int x = 0; x < intWidth; x++) {
            if (intX == 0) {
                for (int y = 0; y < intHeight; y++) {
                    int intColor = bitmap1.getPixel(x, y);
                    if (intColor != 0) {
                        intX = x;
                        break;
                    }
                }
            }
        }
        // get current endX
        for (int x = intWidth - 1; x >= 0; x--) {
            if (intXn == 0) {
                for (int y = 0; y < intHeight; y++) {
                    int intColor = bitmap1.getPixel(x, y);
                    if (intColor != 0) {
                        intXn = x;
                        break;
                    }
                }
            }
        }
        // get current startY
        for (int y = 0; y < intHeight; y++) {
            if (intY == 0) {
                for (int x = 0; x < intWidth; x++) {
                    int intColor = bitmap1.getPixel(x, y);
                    if (intColor != 0) {
                        intY = y;
                        break;
                    }
                }
            }
        }
        // get current endY
        for (int y = intHeight - 1; y >= 0; y--) {
            if (intYn == 0) {
                for (int x = 0; x < intWidth; x++) {
                    int intColor = bitmap1.getPixel(x, y);
                    if (intColor != 0) {
                        intYn = y;
                        break;
                    }
                }
            }
        }

        // Bounds are inclusive, hence + 1: ink from column 3 to 250 gives a 248-pixel-wide crop.
        // If no pixel is inked, all four bounds stay 0 and the crop is a single pixel.
        bitmap1 = Bitmap.createBitmap(bitmap1, intX, intY, intXn - intX + 1, intYn - intY + 1);

        // Render Mirror effected image for letter.
        Matrix matrix = new Matrix();
        // Scaling y by −1 flips top to bottom; createBitmap with a matrix places the result at
        // 0,0, and true turns on filtering.
        matrix.preScale(1.0f, -1.0f);

        flippedBitmap = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight(), matrix, true); // creates a vertically flipped Bitmap

        imageView_bitmap1.setImageBitmap(bitmap1);
        imageView_bitmap2.setImageBitmap(flippedBitmap);

        // Reset Margin attr to position the mirror effected letter.
        RelativeLayout.LayoutParams foregroundParms = new RelativeLayout.LayoutParams(flippedBitmap.getWidth(), flippedBitmap.getHeight());
        iv_mask.setLayoutParams(foregroundParms);

        Bitmap b1 = bitmap1;
        // R.drawable.color0 is stretched over the word's bounds and tinted with SRC_IN, which
        // keeps the drawable's alpha and replaces its color with the selected tint.
        Drawable d1 = this.getResources().getDrawable(R.drawable.color0);

        Canvas bc = new Canvas();
        Bitmap bb = Bitmap.createBitmap(b1.getWidth(), b1.getHeight(), Bitmap.Config.ARGB_8888);
        bc.setBitmap(bb);
        d1.setBounds(0, 0, b1.getWidth(), b1.getHeight());

        Log.e("BGCOLR", mColorResIds[selectedColorPos] + "\t\t2131099703");
        d1.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, mColorResIds[selectedColorPos]), PorterDuff.Mode.SRC_IN));
        d1.draw(bc);
        //Now create result bitmap
        Bitmap bmOverlay = Bitmap.createBitmap(flippedBitmap.getWidth(), flippedBitmap.getHeight(), flippedBitmap.getConfig());

        //Now combine two bitmaps to one
        Canvas canvas_bitmap = new Canvas(bmOverlay);
        canvas_bitmap.drawBitmap(flippedBitmap, 0, 0, null);
        canvas_bitmap.drawBitmap(bb, 0, 0, null);

        Bitmap bitmap_word_stick = bitmap1;
        Bitmap bitmap_mirror_word_stick = bmOverlay;

        int w = bitmap_word_stick.getWidth();
        int h = bitmap_word_stick.getHeight();

        // Word on top, tinted mirror below
        Bitmap bitmapall = Bitmap.createBitmap(w, h + bitmap_word_stick.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvasAll = new Canvas(bitmapall);
        canvasAll.drawBitmap(bitmap_word_stick, 0, 0, null);
        canvasAll.drawBitmap(bitmap_mirror_word_stick, 0, bitmap_word_stick.getHeight(), null);

        mCurrentView.setBitmap(bitmapall);
        // The listener is replaced on each render; delete removes the text sticker from ll_bitmap,
        // and edit moves edit mode to the tapped sticker.
        mCurrentView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                ll_bitmap.removeView(mCurrentView);
            }

            @Override
            public void onEdit(StickerView view) {
                // Relies on currentView being set; onCreate runs selectView before the first
                // render, and selectView always assigns it.
                currentView.setInEdit(false);
                currentView = view;
                view.setInEdit(true);
            }

            @Override
            public void onTop(StickerView view) {

            }
        });

        // Clearing ll_bitmap first keeps the reused sticker from being added twice; −1 is
        // MATCH_PARENT, so the sticker fills the container.
        ll_bitmap.removeAllViews();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                -1, -1);
        lp.gravity = Gravity.CENTER;
        ll_bitmap.addView(mCurrentView, lp);
        selectView(mCurrentView);
    }

    /**
     * Takes the previous sticker out of edit mode and puts the given one in; the argument must not
     * be null.
     */
    public final void selectView(StickerView curren_v) {
        if (currentView != null) currentView.setInEdit(false);
        currentView = curren_v;
        curren_v.setInEdit(true);
    }

    /**
     * Adapter for the shade swatches in rv_circle, backed by the list passed to its constructor.
     */
    public class ShadeAdapter extends RecyclerView.Adapter {
        public String mode = "no";
        public ArrayList<ShadeItem> content;

        public ShadeAdapter(ArrayList<ShadeItem> content) {
            this.content = content;
        }

        @Override
        public int getItemCount() {
            // Only mode "no" is supported; any other value makes getItemCount throw a
            // NullPointerException through throw null.
            if (mode.equalsIgnoreCase("no")) {
                return content.size();
            } else {
                throw null;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holderA, final int position) {
            ShadeViewHolder holder = (ShadeViewHolder) holderA;
            if (mode.equalsIgnoreCase("no")) {
                if (content.get(position).isColor) {
                    String[] names = HomeActivity.mNames1;
                }
                holder.mSelect.setVisibility(View.GONE);
                int color = content.get(position).color;
                // The position is stored in the swatch's tag; the click handler below receives
                // only this adapter.
                holder.malt.setTag(position);

                // The item background must be a GradientDrawable or the cast throws
                // ClassCastException; the stroke width of 2 is in pixels.
                GradientDrawable e = (GradientDrawable) holder.malt.getBackground();
                e.setStroke(2, getResources().getColor(R.color.white));
                e.setColor(color);
                holder.malt.setOnClickListener(new ShadeClickHandler(this));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View v = inflater.inflate(R.layout.horizontal_item_view, viewGroup, false);
            RecyclerView.ViewHolder holder = new ShadeViewHolder(v);
            return holder;
        }

        public class ShadeViewHolder extends RecyclerView.ViewHolder {
            public ImageView mImage, mSelect, malt;

            /**
             * Uses the same item layout as the hue list but shows image1 and hides image, the
             * reverse of HueViewHolder.
             */
            public ShadeViewHolder(View v) {
                super(v);
                mImage = v.findViewById(R.id.image);
                malt = v.findViewById(R.id.image1);
                mSelect = v.findViewById(R.id.image_select);
                RelativeLayout ll_cl = v.findViewById(R.id.circleLayout);
                mImage.setVisibility(View.GONE);
                malt.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Adapter for the hue swatches; it reads and writes the activity's hues field instead of
     * keeping its own list.
     */
    public class HueAdapter extends RecyclerView.Adapter {
        public HueAdapter(ArrayList<ItemModel> content) {
            hues = content;
        }

        @Override
        public int getItemCount() {
            return hues.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
            HueViewHolder holder = (HueViewHolder) viewHolder;
            // Each time position 0 is bound, the shade list is rebuilt from the first hue and a
            // new ShadeAdapter is installed, so scrolling that item back into view resets
            // rv_circle to the first hue's shades.
            if (i == 0) {
                shades = buildShades(HomeActivity.this, hues.get(i).color);
                buildShades(HomeActivity.this, hues.get(i).color);
                shadeAdapter = new ShadeAdapter(shades);
                rv_circle.setAdapter(shadeAdapter);
            }

            ItemModel item = hues.get(i);

            holder.mImage.setTag(i);
            GradientDrawable e = (GradientDrawable) holder.mImage.getBackground();

            e.setColor(item.color);
            // HueClickHandler is given the adapter; the position travels in the view's tag.
            holder.mImage.setOnClickListener(new HueClickHandler(this));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View v = inflater.inflate(R.layout.horizontal_item_view, viewGroup, false);
            RecyclerView.ViewHolder holder = new HueViewHolder(v);
            return holder;
        }

        /**
         * Shows image and hides image1, the opposite choice from ShadeViewHolder on the same
         * layout.
         */
        public class HueViewHolder extends RecyclerView.ViewHolder {
            public ImageView mImage, mAltImage;

            public HueViewHolder(View v) {
                super(v);
                mImage = v.findViewById(R.id.image);
                mAltImage = v.findViewById(R.id.image1);
                mAltImage.setVisibility(View.GONE);
                mImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Lists background images from the "image" asset folder; being static, it reaches the activity
     * only through the listener's handler.
     */
    public static class BgImageAdapter extends RecyclerView.Adapter {
        public Context context;
        public ArrayList<String> mBackgrounds;
        public BgImageListener mListener;

        // provide the constructor
        public BgImageAdapter(Context context, ArrayList<String> viewBackgrounds, BgImageListener listener) {
            this.context = context;
            mBackgrounds = viewBackgrounds;
            mListener = listener;
            Log.e("SIZEEE", viewBackgrounds.size() + ":");

        }

        @Override
        public int getItemCount() {
            return mBackgrounds.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BgImageViewHolder viewHolder = (BgImageViewHolder) holder;
            // Decodes the asset on every bind; on IOException the view keeps whatever drawable it
            // showed before, which for a recycled holder is another item's image.
            try (InputStream ims = context.getAssets().open("image/" + mBackgrounds.get(position))) {
                Drawable d = Drawable.createFromStream(ims, null);
                viewHolder.iv_bg.setImageDrawable(d);
            } catch (IOException exd) {
                exd.printStackTrace();
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View contactView = inflater.inflate(R.layout.item_bg, parent, false);
            return new BgImageViewHolder(contactView);
        }

        public class BgImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView iv_bg;

            public BgImageViewHolder(View itemView) {
                super(itemView);
                iv_bg = itemView.findViewById(R.id.iv_imgbg);
                // The listener must be a BgImageClickHandler, since it supplies both the activity
                // and the file list used here.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BgImageListener listener = mListener;
                        int position = getAdapterPosition();
                        BgImageClickHandler handler = (BgImageClickHandler) listener;
                        // The image becomes a separate sticker filling ll_canvas with its own
                        // StickerOperationHandler, so repeated taps stack more stickers rather
                        // than replacing one.
                        try (InputStream image = handler.activity.getAssets().open("image/" + handler.images.get(position))) {
                            // Adds the chosen background image as a new sticker on the canvas
                            Bitmap bitmap = HomeActivity.drawableToBitmap(Drawable.createFromStream(image, null));
                            HomeActivity activity = handler.activity;
                            StickerView sticker = new StickerView(activity);
                            sticker.setBitmap1(bitmap);
                            sticker.setOperationListener(new StickerOperationHandler(activity, sticker));
                            activity.ll_canvas.addView(sticker, new RelativeLayout.LayoutParams(-1, -1));
                            activity.listOfViews.add(sticker);
                            activity.selectView(sticker);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

        /**
         * Marker interface with no methods; the click code casts it to BgImageClickHandler to
         * reach its data.
         */
        public interface BgImageListener {
        }
    }

    /**
     * Lists the background color swatches; a tap changes the frame color and re-renders the art.
     */
    public static class SelectedColorAdapter extends RecyclerView.Adapter {
        public List<Integer> mBackgrounds;
        public ColorListener mListener;

        // provide the constructor
        public SelectedColorAdapter(Context context, List<Integer> viewBackgrounds, ColorListener listener) {
            mBackgrounds = viewBackgrounds;
            mListener = listener;
            Log.e("SIZEEE", viewBackgrounds.size() + ":");
        }

        @Override
        public int getItemCount() {
            return mBackgrounds.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ((SelectedColorViewHolder) viewHolder).mColorBar.setBackgroundColor(mBackgrounds.get(position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View contactView = inflater.inflate(R.layout.selected_color_item, parent, false);
            return new SelectedColorViewHolder(contactView);
        }

        public class SelectedColorViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout mColorBar;

            public SelectedColorViewHolder(View itemView) {
                super(itemView);
                mColorBar = itemView.findViewById(R.id.ll_rvcolor);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener must be a BgColorClickHandler, whose activity field is the
                        // only route back to the screen.
                        ColorListener listener = mListener;
                        int position = getAdapterPosition();
                        BgColorClickHandler handler = (BgColorClickHandler) listener;
                        // Applies the chosen background color and redraws the text
                        HomeActivity activity = handler.activity;
                        activity.currentBackgroundColor = activity.mColorItems.get(position);
                        // The same position picks the frame color from mColorItems and, on
                        // re-render, the mirror tint from mColorResIds, so the two tables are
                        // matched by index.
                        activity.selectedColorPos = position;
                        activity.mainFrame.setBackgroundColor(activity.currentBackgroundColor);
                        activity.renderText(activity.text, activity.currentTextColor, activity.font, activity.fontSize);
                    }
                });
            }

        }


        /**
         * Marker interface with no methods; the click code casts it to BgColorClickHandler.
         */
        public interface ColorListener {
        }
    }
}
