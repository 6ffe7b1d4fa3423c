/*
 * Lets the user decorate a photo whose file path comes from the launching intent's data Uri. The
 * photo sits in a zoomable view, with a glitter image layer and a sticker view on top that holds
 * asset stickers, stickers cropped from gallery images, and text. onCreate finds the views, gives
 * the sticker view its corner icons, and fills the category, glitter and filter lists from assets
 * and built-in presets. onClick shows or hides the panels and starts the text dialog, gallery
 * pick, save or filter removal. A gallery pick is decoded into the static pickedBitmap before the
 * crop screen starts, and is read back and trimmed when that screen returns code 200. Saving
 * writes the captured layout as a JPEG and opens SavedActivity, and a banner ad is added or
 * removed as NetworkStateReceiver reports connectivity.
 */
package com.lannetec.photo.editor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FontAdapter;
import app.adapter.GlitchAdapter;
import app.adapter.IconAdapter;
import app.adapter.MenuAdapter;
import app.adapter.ThumbnailAdapter;
import com.lannetec.photo.editor.filters.ThumbnailItem;
import com.lannetec.photo.editor.filters.ThumbnailsManager;
import app.listener.ActivityCallbackAdapter;
import app.listener.AddTextConfirmListener;
import app.listener.AddTextListener;
import app.listener.AlignTextCenterListener;
import app.listener.AlignTextCenterOptionListener;
import app.listener.AlignTextLeftListener;
import app.listener.AlignTextLeftOptionListener;
import app.listener.AlignTextRightListener;
import app.listener.AlignTextRightOptionListener;
import app.listener.ColorPickerDialogListener;
import app.listener.ColorPickerDialogOnClickListener;
import app.listener.DismissDialogAltListener;
import app.listener.DismissDialogListener;
import app.listener.EditActivityAdListener;
import app.listener.HideFontPanelListener;
import app.listener.HideStickerPanelListener;
import app.listener.OpenFontPickerListener;
import app.listener.OpenFontPickerOnClickListener;

import com.lannetec.photo.editor.R;
import com.lannetec.photo.editor.sticker.DeleteIconEvent;
import com.lannetec.photo.editor.sticker.DrawableSticker;
import com.lannetec.photo.editor.sticker.FlipIconEvent;
import com.lannetec.photo.editor.sticker.Sticker;
import com.lannetec.photo.editor.sticker.StickerIcon;
import com.lannetec.photo.editor.sticker.StickerView;
import com.lannetec.photo.editor.sticker.TextOverlayItem;
import com.lannetec.photo.editor.sticker.ZoomIconEvent;
import com.lannetec.photo.editor.utils.FontListLoader;
import com.lannetec.photo.editor.utils.NetworkStateReceiver;
import com.lannetec.photo.editor.utils.ZoomableImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.VignetteSubFilter;
import com.zomato.photofilters.utils.ThumbnailCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Random;

/**
 * Implements three callbacks: taps on views registered in onCreate, taps on filter thumbnails
 * (onThumbnailClick), and network changes reported by the receiver it registers in onCreate and
 * unregisters in onDestroy.
 */
public class EditActivity extends Activity implements View.OnClickListener, ThumbnailCallback, NetworkStateReceiver.NetworkListener {
    /**
     * Static, so it outlives this instance. onActivityResult sets it from the gallery pick before
     * starting CropActivity, and reads it again when the crop result arrives.
     */
    public static Bitmap pickedBitmap;
    public FontAdapter effectAdapter;
    public IconAdapter iconAdapter;
    public GlitchAdapter glitterAdapter;
    public InterstitialAd interstitialAd;

    public MenuAdapter menuAdapter;
    public int mode = 1;
    public RelativeLayout adContainer;
    public AdView adView;

    public RelativeLayout backLayout;
    public ImageView backButton;
    public LinearLayout textButton;
    public LinearLayout stickerButton;
    public LinearLayout customStickerButton;
    public LinearLayout glitterButton;
    public LinearLayout filterButton;
    public RecyclerView mainIconList;

    public LinearLayout filterRemoveButton;
    public LinearLayout glitchRemoveButton;
    public RelativeLayout saveButton;
    public RelativeLayout bottomLayout;
    public RelativeLayout photoLayout;
    public RelativeLayout stickerListLayout;
    public RelativeLayout glitchLayout;
    public RelativeLayout filterLayout;
    public RecyclerView glitchList;
    public RecyclerView stickerList;
    public RecyclerView filterList;
    public StickerView stickerView;
    public ZoomableImageView photoView;
    /**
     * Decoded once in onCreate and never filtered itself. Each filter tap works on a copy of it,
     * and filter removal shows it again. It stays null when the intent's file does not exist.
     */
    public Bitmap originalBitmap;
    /**
     * Full-size overlay that shows the picked glitter asset. The glitch remove button only hides
     * it and leaves its bitmap set.
     */
    public ImageView glitterImage;
    public NetworkStateReceiver networkReceiver;

    /**
     * Told of the sticker picked from a category's list, with that category's folder.
     */
    public interface EditIconListener {
        void onIconSelected(String iconName, String iconFolder);
    }

    /**
     * Builds or updates a text sticker from the dialog's choices. When mode is "Edit", the given
     * item is changed and swapped back into the sticker view with replace. Any other mode builds a
     * new TextOverlayItem, and item is not used. textInfo records the raw inputs so
     * showEditTextDialog can parse them back: text "Hi", font "a.ttf", color 0 and align 1 give
     * "Text:Hi,Font:a.ttf,Color:0,Align:1".
     */
    public void addTextSticker(String text, String font, int color, int align, String mode, TextOverlayItem item) {

        if (mode.equals("Edit")) {
            item.text = text;
            item.textInfo = "Text:" + text + ",Font:" + font + ",Color:" + color + ",Align:" + align;
            // Starts from opaque black and centre alignment; the font, colour and alignment inputs
            // below then override these.
            item.textPaint.setColor(ViewCompat.MEASURED_STATE_MASK);
            item.alignment = Layout.Alignment.ALIGN_CENTER;
            // An empty font name keeps the paint's current typeface; any other name is loaded from
            // assets/fonts/.
            if (!font.equals("")) {
                Typeface myfont = Typeface.createFromAsset(getAssets(), "fonts/" + font);
                item.textPaint.setTypeface(myfont);
            }
            // Colour 0 stands for no colour picked and falls back to the black colour resource. So
            // a fully transparent colour, whose int value is also 0, can never be chosen.
            if (color == 0) {
                item.textPaint.setColor(getResources().getColor(R.color.black));
            } else {
                item.textPaint.setColor(color);
            }
            // Align 0 gives ALIGN_NORMAL and 1 gives ALIGN_CENTER. Every other value, for example
            // 2, gives ALIGN_OPPOSITE.
            if (align == 0) {
                item.alignment = Layout.Alignment.ALIGN_NORMAL;
            } else if (align == 1) {
                item.alignment = Layout.Alignment.ALIGN_CENTER;
            } else {
                item.alignment = Layout.Alignment.ALIGN_OPPOSITE;
            }
            // resizeText runs only after text, typeface, colour and alignment are all set, so it
            // sees their final values.
            item.resizeText();
            // replace puts the changed item back in the view, and invalidate makes the view draw
            // the new text.
            this.stickerView.replace(item);
            this.stickerView.invalidate();
            return;
        }
        // New-sticker path, with the same defaults and mapping as the edit branch above.
        TextOverlayItem newItem = new TextOverlayItem(this);
        newItem.text = text;
        newItem.textInfo = "Text:" + text + ",Font:" + font + ",Color:" + color + ",Align:" + align;
        newItem.textPaint.setColor(ViewCompat.MEASURED_STATE_MASK);
        newItem.alignment = Layout.Alignment.ALIGN_CENTER;
        if (!font.equals("")) {
            Typeface myfont2 = Typeface.createFromAsset(getAssets(), "fonts/" + font);
            newItem.textPaint.setTypeface(myfont2);
        }
        if (color == 0) {
            newItem.textPaint.setColor(getResources().getColor(R.color.black));
        } else {
            newItem.textPaint.setColor(color);
        }
        if (align == 0) {
            newItem.alignment = Layout.Alignment.ALIGN_NORMAL;
        } else if (align == 1) {
            newItem.alignment = Layout.Alignment.ALIGN_CENTER;
        } else {
            newItem.alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        newItem.resizeText();
        // addSticker puts the new text on the sticker view on top of the photo.
        this.stickerView.addSticker(newItem);
    }

    /**
     * Captures backLayout, the container that holds the photo and its overlays, as a bitmap and
     * writes it to a new file in a folder named after the app under external storage. On success
     * it hands over to SavedActivity; on failure the user stays here and sees a toast.
     */
    public void saveImage() {
        // The sticker view is set to locked and redrawn before the drawing cache is taken, so the
        // capture shows it in the locked state.
        this.stickerView.locked = true;
        this.stickerView.invalidate();
        this.backLayout.setDrawingCacheEnabled(true);
        // The drawing cache reflects backLayout as it is drawn now, child views included, so every
        // sticker and the glitter layer end up in the saved pixels.
        Bitmap saveBitmap = this.backLayout.getDrawingCache();
        File myDir = new File(Environment.getExternalStorageDirectory().toString() + "/" + getResources().getString(R.string.app_name));
        // mkdirs does nothing if the folder already exists. Its result is not checked, so a
        // missing folder shows up later as the stream failing to open.
        myDir.mkdirs();
        // Names use a random number below 10000; one that an earlier save holds is drawn again, so
        // no saved image is replaced.
        String fileName = "Image-" + new Random().nextInt(10000) + ".jpg";
        File file = new File(myDir, fileName);
        while (file.exists()) {
            fileName = "Image-" + new Random().nextInt(10000) + ".jpg";
            file = new File(myDir, fileName);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bitmap is written as JPEG at quality 90, matching the .jpg name.
            saveBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            // Only the bare file name goes to SavedActivity, not the full path, together with this
            // class's simple name as "from". This activity then finishes.
            Intent intent = new Intent(this, SavedActivity.class);
            intent.putExtra("file", fileName);
            intent.putExtra("from", EditActivity.class.getSimpleName());
            startActivity(intent);
            finish();
            Toast.makeText(this, getResources().getString(R.string.image_saved), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, getResources().getString(R.string.image_not_saved), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNetworkConnected() {
        // A new AdView is built on every connect report. onNetworkDisconnected clears the
        // container, so banners do not pile up across reconnects.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adContainer.addView(adView);
        adContainer.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The adaptive banner width is given in dp, worked out as widthPixels divided by density.
        // For example, 1080 px at density 3.0 gives 360.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density)));
        adView.loadAd(adRequest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 is the gallery pick started from the custom sticker button, read only on
        // Activity.RESULT_OK; any other result leaves pickedBitmap untouched.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            // try-with-resources closes the input stream once decoding ends, whether or not the
            // crop screen starts.
            try (InputStream in = getContentResolver().openInputStream(Objects.requireNonNull(data.getData()))) {
                pickedBitmap = BitmapFactory.decodeStream(in);
                // The decoded bitmap stays in the static field for the crop step, which is started
                // with request code 200.
                startActivityForResult(new Intent(this, CropActivity.class), 200);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The crop screen reports success with result code 200, not RESULT_OK, so both codes must
        // match it.
        if (requestCode == 200 && resultCode == 200) {
            // Trim the transparent border of the cropped image before adding it as a sticker
            Bitmap tempBitmap = pickedBitmap;
            Resources res = getResources();
            int h = tempBitmap.getHeight();
            int w = tempBitmap.getWidth();
            int left = -1;
            int right = 0;
            int top = -1;
            int bottom = 0;
            int i = 0;
            // Scans columns left to right and stops at the first column holding any pixel whose
            // ARGB value is not 0, so only fully transparent pixels count as border; left stays -1
            // until then, as column 0 is a real index.
            while (i < w && left == -1) {
                // left2 mirrors left through the inner scan, so left changes only when a non-zero
                // pixel is found in column i. A fully empty column leaves it at -1, and the outer
                // loop goes on to the next column.
                int left2 = left;
                int j = 0;
                while (true) {
                    left = left2;
                    if (j >= h) {
                        break;
                    } else if (tempBitmap.getPixel(i, j) != 0) {
                        left = i;
                        break;
                    } else {
                        j++;
                        left2 = left;
                    }
                }
                i++;
            }
            // Scans columns from the last one leftwards. right becomes the first column index,
            // counted from the right, that holds a non-zero pixel.
            int i2 = w - 1;
            while (i2 >= 0 && right == 0) {
                int right2 = right;
                int j2 = 0;
                while (true) {
                    right = right2;
                    if (j2 >= h) {
                        break;
                    } else if (tempBitmap.getPixel(i2, j2) != 0) {
                        right = i2;
                        break;
                    } else {
                        j2++;
                        right2 = right;
                    }
                }
                i2--;
            }
            // Scans rows from the top in the same way, testing every x in row i3. The first row
            // with a non-zero pixel sets top.
            int i3 = 0;
            while (i3 < h && top == -1) {
                int top2 = top;
                int j3 = 0;
                while (true) {
                    top = top2;
                    if (j3 >= w) {
                        break;
                    } else if (tempBitmap.getPixel(j3, i3) != 0) {
                        top = i3;
                        break;
                    } else {
                        j3++;
                        top2 = top;
                    }
                }
                i3++;
            }
            // Scans rows from the bottom upwards. bottom becomes the last row that holds content.
            int i4 = h - 1;
            while (i4 >= 0 && bottom == 0) {
                int bottom2 = bottom;
                int j4 = 0;
                while (true) {
                    bottom = bottom2;
                    if (j4 >= w) {
                        break;
                    } else if (tempBitmap.getPixel(j4, i4) != 0) {
                        bottom = i4;
                        break;
                    } else {
                        j4++;
                        bottom2 = bottom;
                    }
                }
                i4--;
            }
            // A fully transparent crop has nothing to trim to, so no sticker is added.
            if (left == -1) {
                return;
            }
            // Width and height count the found indices inclusively; with content in columns 10 to
            // 89 of a 100 pixel wide image, left is 10, right is 89 and the width passed is 80.
            Bitmap bitmap = Bitmap.createBitmap(tempBitmap, left, top, right - left + 1, bottom - top + 1);
            // The trimmed bitmap is wrapped as a drawable sticker and placed on the sticker view
            // like the asset stickers.
            DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(res, bitmap));
            this.stickerView.addSticker(sticker);
        }
    }

    @Override
    public void onClick(View v) {
        // The sticker button opens or closes the category bar and closes the glitter and filter
        // panels. Closing the bar also hides any open sticker list under it.
        if (v.getId() == R.id.imgSticker) {
            this.glitchLayout.setVisibility(View.GONE);
            this.filterLayout.setVisibility(View.GONE);
            if (this.bottomLayout.getVisibility() == View.GONE) {
                this.bottomLayout.setVisibility(View.VISIBLE);
            } else {
                this.bottomLayout.setVisibility(View.GONE);
                this.stickerListLayout.setVisibility(View.GONE);
            }
        }
        // The text button closes every panel before showing the add-text dialog.
        if (v.getId() == R.id.imgText) {
            this.stickerListLayout.setVisibility(View.GONE);
            this.bottomLayout.setVisibility(View.GONE);
            this.filterLayout.setVisibility(View.GONE);
            this.glitchLayout.setVisibility(View.GONE);
            showTextDialog(this);
        }
        // The glitter and filter buttons each close the other panels and then open or close their
        // own.
        if (v.getId() == R.id.imgGlitter) {
            this.stickerListLayout.setVisibility(View.GONE);
            this.filterLayout.setVisibility(View.GONE);
            this.bottomLayout.setVisibility(View.GONE);
            if (this.glitchLayout.getVisibility() == View.GONE) {
                this.glitchLayout.setVisibility(View.VISIBLE);
            } else {
                this.glitchLayout.setVisibility(View.GONE);
            }
        }


        if (v.getId() == R.id.imgFilter) {
            this.stickerListLayout.setVisibility(View.GONE);
            this.glitchLayout.setVisibility(View.GONE);
            this.bottomLayout.setVisibility(View.GONE);
            if (this.filterLayout.getVisibility() == View.GONE) {
                this.filterLayout.setVisibility(View.VISIBLE);
            } else {
                this.filterLayout.setVisibility(View.GONE);
            }
        }
        // Save hides the sticker list first, then either shows the loaded interstitial or saves at
        // once.
        if (v.getId() == R.id.imgSave) {
            this.stickerListLayout.setVisibility(View.GONE);
            saveOrShowAd();
        }

        if (v.getId() == R.id.imgCustomeSticker) {
            this.stickerListLayout.setVisibility(View.GONE);
            // Below API 23 the permission is granted at install, so the picker opens at once.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                Intent photoPickerIntent = new Intent("android.intent.action.PICK");
                photoPickerIntent.setDataAndType(Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()), "image/*");
                startActivityForResult(photoPickerIntent, 20);
            } else if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 3);
            }
        }

        if (v.getId() == R.id.llFilterRemove) {
            // Removing a filter shows the untouched original bitmap again, with no filter selected.
            this.photoView.setImageBitmap(this.originalBitmap);
            // selectedPosition -1 marks no thumbnail as chosen.
            ThumbnailAdapter.selectedPosition = -1;
        }
        // The glitter image is only hidden; picking a glitter again sets a new bitmap and shows
        // it.
        if (v.getId() == R.id.llGlitechRemove) {
            this.glitterImage.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or each lookup would return
        // null.
        setContentView(R.layout.activity_edit);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.stickerView = (StickerView) findViewById(R.id.sticker_view);
        this.backLayout = (RelativeLayout) findViewById(R.id.rlback);
        this.photoLayout = (RelativeLayout) findViewById(R.id.rlphoto);
        this.photoView = (ZoomableImageView) findViewById(R.id.gpuview);
        this.glitterImage = (ImageView) findViewById(R.id.ivGlitter);
        this.stickerListLayout = (RelativeLayout) findViewById(R.id.rlStickerList);
        this.stickerList = (RecyclerView) findViewById(R.id.rvStickerList);
        this.mainIconList = (RecyclerView) findViewById(R.id.rvMainIconList);
        this.glitchList = (RecyclerView) findViewById(R.id.rvGlitch);
        this.filterList = (RecyclerView) findViewById(R.id.rvFilter);
        this.bottomLayout = (RelativeLayout) findViewById(R.id.rlbottom);
        this.glitchLayout = (RelativeLayout) findViewById(R.id.rlGlitch);
        this.filterLayout = (RelativeLayout) findViewById(R.id.rlFilter);
        this.backButton = (ImageView) findViewById(R.id.img_back);
        this.adContainer = (RelativeLayout) findViewById(R.id.adView);
        this.stickerButton = (LinearLayout) findViewById(R.id.imgSticker);
        this.stickerButton.setOnClickListener(this);
        this.saveButton = (RelativeLayout) findViewById(R.id.imgSave);
        this.saveButton.setOnClickListener(this);
        this.textButton = (LinearLayout) findViewById(R.id.imgText);
        this.textButton.setOnClickListener(this);
        this.glitterButton = (LinearLayout) findViewById(R.id.imgGlitter);
        this.glitterButton.setOnClickListener(this);
        this.filterButton = (LinearLayout) findViewById(R.id.imgFilter);
        this.filterButton.setOnClickListener(this);
        this.customStickerButton = (LinearLayout) findViewById(R.id.imgCustomeSticker);
        this.customStickerButton.setOnClickListener(this);
        this.filterRemoveButton = (LinearLayout) findViewById(R.id.llFilterRemove);
        this.filterRemoveButton.setOnClickListener(this);
        this.glitchRemoveButton = (LinearLayout) findViewById(R.id.llGlitechRemove);
        this.glitchRemoveButton.setOnClickListener(this);
        this.networkReceiver = new NetworkStateReceiver();
        // The activity is added as a listener before notifyState and registration, so it gets the
        // first state report. That report may add the banner straight away.
        this.networkReceiver.listeners.add(this);
        this.networkReceiver.notifyState(this);
        registerReceiver(this.networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditActivity.this.finish();
            }
        });
        Drawable iconDrawable = ContextCompat.getDrawable(this, R.drawable.ic_deleteicon);
        // Delete, zoom and flip icons each get their own event object. The sticker view draws them
        // around the selected sticker.
        StickerIcon deleteIcon = new StickerIcon(iconDrawable, 0);
        deleteIcon.iconEvent = new DeleteIconEvent();
        iconDrawable = getDrawable(R.drawable.ic_resize);
        StickerIcon zoomIcon = new StickerIcon(iconDrawable, 3);
        zoomIcon.iconEvent = new ZoomIconEvent();
        iconDrawable = getDrawable(R.drawable.ic_flipicon);
        StickerIcon flipIcon = new StickerIcon(iconDrawable, 1);
        flipIcon.iconEvent = new FlipIconEvent();
        this.stickerView.setIcons(Arrays.asList(new StickerIcon[]{deleteIcon, zoomIcon, flipIcon}));
        // Unlocked so stickers can be moved and edited. Constrained is switched on here and
        // redrawn with postInvalidate.
        this.stickerView.locked = false;
        this.stickerView.invalidate();
        this.stickerView.constrained = true;
        this.stickerView.postInvalidate();
        this.stickerView.onStickerOperationListener = new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerClicked(Sticker sticker) {
                // Only text stickers open the edit dialog when tapped; image stickers ignore the
                // tap here.
                if (sticker instanceof TextOverlayItem) {
                    showEditTextDialog((TextOverlayItem) sticker);
                }
            }
        };
        // The photo is read from the path of the intent's data Uri. If no file is there, nothing
        // is decoded and the photo view stays empty.
        File file = new File(getIntent().getData().getPath());
        if (file.exists()) {
            this.originalBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            this.photoView.setImageBitmap(this.originalBitmap);
        }
        String[] menus = FontListLoader.listAssets(this, "menu");
        MenuAdapter.MenuCallback menuCallback = new MenuAdapter.MenuCallback() {
            // A category image menu/<name>.<ext> lists the stickers of icons/<name>/.
            @Override
            public void onMenuSelected(String menuName) {
                // Strips the extension from the category image name, so "stars.png" lists assets
                // under icons/stars.
                String folder = menuName.substring(0, menuName.lastIndexOf('.'));
                String[] icons = FontListLoader.listAssets(EditActivity.this, "icons/" + folder);
                // A new IconAdapter replaces the previous list's adapter on every category tap.
                // The chosen icon comes back through ActivityCallbackAdapter to this listener with
                // its folder.
                iconAdapter = new IconAdapter(EditActivity.this, icons, new ActivityCallbackAdapter(new EditIconListener() {
                    @Override
                    public void onIconSelected(String iconName, String iconFolder) {
                        // The icon is loaded from icons/<folder>/<name> and added as a drawable
                        // sticker. loadAssetBitmap returns null when the asset cannot be read.
                        Bitmap icon = loadAssetBitmap("icons/" + iconFolder + "/" + iconName);
                        stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), icon)));
                    }
                }), folder);
                stickerList.setAdapter(iconAdapter);
                stickerList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                stickerListLayout.setVisibility(View.VISIBLE);
            }
        };
        this.menuAdapter = new MenuAdapter(this, menus, menuCallback);
        this.mainIconList.setAdapter(this.menuAdapter);
        this.mainIconList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        this.mainIconList.setHasFixedSize(true);
        String[] glitches = FontListLoader.listAssets(this, "glitters");
        GlitchAdapter.GlitchCallback glitchCallback = new GlitchAdapter.GlitchCallback() {
            @Override
            public void onGlitchSelected(String glitchName) {
                // The chosen glitter asset replaces the overlay bitmap and makes the overlay
                // visible.
                glitterImage.setImageBitmap(loadAssetBitmap("glitters/" + glitchName));
                glitterImage.setVisibility(View.VISIBLE);
            }
        };
        this.glitterAdapter = new GlitchAdapter(this, glitches, glitchCallback);
        this.glitchList.setAdapter(this.glitterAdapter);
        this.glitchList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        this.glitchList.setHasFixedSize(true);
        // One 640 by 640 copy of the effects drawable is the base for every filter thumbnail. The
        // manager's lists are cleared first, so a new instance starts from empty lists and does
        // not add the presets on top of older ones.
        Bitmap bmp = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_effects), 640, 640, false);
        ThumbnailsManager.clearThumbnails();
        Context context = getApplicationContext();
        // Filter presets shown as thumbnails in the filter list
        ArrayList<Filter> pers = new ArrayList<>();
        // Each tone curve is an array of (input, output) level knots from (0,0) to (255,255). For
        // example, (80,43) maps level 80 down to 43. The argument position in ToneCurveSubFilter
        // picks the curve slot, and null leaves that slot empty.
        Point[] rgb2 = new Point[]{new Point(0.0f, 0.0f), new Point(80.0f, 43.0f), new Point(149.0f, 102.0f), new Point(201.0f, 173.0f), new Point(255.0f, 255.0f)};
        Point[] r = new Point[]{new Point(0.0f, 0.0f), new Point(125.0f, 147.0f), new Point(177.0f, 199.0f), new Point(213.0f, 228.0f), new Point(255.0f, 255.0f)};
        Point[] g;
        Point[] b;
        Point[] rgb;
        Filter pack = new Filter();
        g = new Point[]{new Point(0.0f, 0.0f), new Point(57.0f, 76.0f), new Point(103.0f, 130.0f), new Point(167.0f, 192.0f), new Point(211.0f, 229.0f), new Point(255.0f, 255.0f)};
        b = new Point[]{new Point(0.0f, 0.0f), new Point(38.0f, 62.0f), new Point(75.0f, 112.0f), new Point(116.0f, 158.0f), new Point(171.0f, 204.0f), new Point(212.0f, 233.0f), new Point(255.0f, 255.0f)};
        pack.setName(context.getString(R.string.struck));
        pack.addSubFilter(new ToneCurveSubFilter(rgb2, r, g, b));
        pers.add(pack);
        // The variables are pointed at new arrays here, not changed in place, so the curves
        // already held by earlier filters stay as they were.
        rgb2 = new Point[]{new Point(0.0f, 0.0f), new Point(56.0f, 68.0f), new Point(196.0f, 206.0f), new Point(255.0f, 255.0f)};
        r = new Point[]{new Point(0.0f, 0.0f), new Point(46.0f, 77.0f), new Point(160.0f, 200.0f), new Point(255.0f, 255.0f)};
        g = new Point[]{new Point(0.0f, 0.0f), new Point(33.0f, 86.0f), new Point(126.0f, 220.0f), new Point(255.0f, 255.0f)};
        String name = context.getString(R.string.clarendon);
        // A Filter takes its name either through the constructor or through setName; both forms
        // appear below.
        pack = new Filter(name);
        pack.addSubFilter(new ContrastSubFilter(1.5f));
        pack.addSubFilter(new BrightnessSubFilter(-10));
        pack.addSubFilter(new ToneCurveSubFilter(null, rgb2, r, g));
        pers.add(pack);
        name = context.getString(R.string.oldman);
        pack = new Filter(name);
        pack.addSubFilter(new BrightnessSubFilter(30));
        pack.addSubFilter(new SaturationSubFilter(0.8f));
        pack.addSubFilter(new ContrastSubFilter(1.3f));
        pack.addSubFilter(new VignetteSubFilter(context, 100));
        pack.addSubFilter(new ColorOverlaySubFilter(100, 0.2f, 0.2f, 0.1f));
        pers.add(pack);
        name = context.getString(R.string.mars);
        pack = new Filter(name);
        pack.addSubFilter(new ContrastSubFilter(1.5f));
        pack.addSubFilter(new BrightnessSubFilter(10));
        pers.add(pack);
        rgb = new Point[]{new Point(0.0f, 0.0f), new Point(39.0f, 70.0f), new Point(150.0f, 200.0f), new Point(255.0f, 255.0f)};
        b = new Point[]{new Point(0.0f, 0.0f), new Point(45.0f, 64.0f), new Point(170.0f, 190.0f), new Point(255.0f, 255.0f)};
        name = context.getString(R.string.rise);
        pack = new Filter(name);
        pack.addSubFilter(new ContrastSubFilter(1.9f));
        pack.addSubFilter(new BrightnessSubFilter(60));
        pack.addSubFilter(new VignetteSubFilter(context, 200));
        pack.addSubFilter(new ToneCurveSubFilter(null, b, null, rgb));
        pers.add(pack);
        // Rise and April use the same curve values, rebuilt as fresh arrays; they differ only in
        // brightness, contrast and vignette.
        rgb = new Point[]{new Point(0.0f, 0.0f), new Point(39.0f, 70.0f), new Point(150.0f, 200.0f), new Point(255.0f, 255.0f)};
        b = new Point[]{new Point(0.0f, 0.0f), new Point(45.0f, 64.0f), new Point(170.0f, 190.0f), new Point(255.0f, 255.0f)};
        name = context.getString(R.string.april);
        pack = new Filter(name);
        pack.addSubFilter(new ContrastSubFilter(1.5f));
        pack.addSubFilter(new BrightnessSubFilter(5));
        pack.addSubFilter(new VignetteSubFilter(context, 150));
        pack.addSubFilter(new ToneCurveSubFilter(null, b, null, rgb));
        pers.add(pack);
        Point[] b2 = new Point[]{new Point(0.0f, 0.0f), new Point(11.0f, 40.0f), new Point(36.0f, 99.0f), new Point(86.0f, 151.0f), new Point(167.0f, 209.0f), new Point(255.0f, 255.0f)};
        name = context.getString(R.string.amazon);
        pack = new Filter(name);
        pack.addSubFilter(new ContrastSubFilter(1.2f));
        pack.addSubFilter(new ToneCurveSubFilter(null, null, null, b2));
        pers.add(pack);
        Point[] master = new Point[]{new Point(0.0f, 0.0f), new Point(34.0f, 6.0f), new Point(69.0f, 23.0f), new Point(100.0f, 58.0f), new Point(150.0f, 154.0f), new Point(176.0f, 196.0f), new Point(207.0f, 233.0f), new Point(255.0f, 255.0f)};
        pack = new Filter();
        pack.setName(context.getString(R.string.starlit));
        pack.addSubFilter(new ToneCurveSubFilter(master, null, null, null));
        pers.add(pack);
        r = new Point[]{new Point(0.0f, 0.0f), new Point(174.0f, 109.0f), new Point(255.0f, 255.0f)};
        g = new Point[]{new Point(0.0f, 0.0f), new Point(70.0f, 114.0f), new Point(157.0f, 145.0f), new Point(255.0f, 255.0f)};
        b2 = new Point[]{new Point(0.0f, 0.0f), new Point(109.0f, 138.0f), new Point(255.0f, 255.0f)};
        rgb2 = new Point[]{new Point(0.0f, 0.0f), new Point(113.0f, 152.0f), new Point(255.0f, 255.0f)};
        pack = new Filter();
        pack.setName(context.getString(R.string.whisper));
        pack.addSubFilter(new ContrastSubFilter(1.5f));
        pack.addSubFilter(new ToneCurveSubFilter(r, g, b2, rgb2));
        pers.add(pack);
        r = new Point[]{new Point(0.0f, 0.0f), new Point(165.0f, 114.0f), new Point(255.0f, 255.0f)};
        pack = new Filter();
        pack.setName(context.getString(R.string.lime));
        pack.addSubFilter(new ToneCurveSubFilter(null, null, null, r));
        pers.add(pack);
        b2 = new Point[]{new Point(0.0f, 0.0f), new Point(113.0f, 142.0f), new Point(255.0f, 255.0f)};
        name = context.getString(R.string.haan);
        pack = new Filter(name);
        pack.addSubFilter(new ContrastSubFilter(1.3f));
        pack.addSubFilter(new BrightnessSubFilter(60));
        pack.addSubFilter(new VignetteSubFilter(context, 200));
        pack.addSubFilter(new ToneCurveSubFilter(null, null, b2, null));
        pers.add(pack);
        Point[] blue = new Point[]{new Point(0.0f, 0.0f), new Point(86.0f, 34.0f), new Point(117.0f, 41.0f), new Point(146.0f, 80.0f), new Point(170.0f, 151.0f), new Point(200.0f, 214.0f), new Point(225.0f, 242.0f), new Point(255.0f, 255.0f)};
        pack = new Filter();
        pack.setName(context.getString(R.string.bluemess));
        pack.addSubFilter(new ToneCurveSubFilter(null, blue, null, null));
        pack.addSubFilter(new BrightnessSubFilter(30));
        pack.addSubFilter(new ContrastSubFilter(1.0f));
        pers.add(pack);
        name = context.getString(R.string.adele);
        pack = new Filter(name);
        pack.addSubFilter(new SaturationSubFilter(-100.0f));
        pers.add(pack);
        name = context.getString(R.string.cruz);
        pack = new Filter(name);
        pack.addSubFilter(new SaturationSubFilter(-100.0f));
        pack.addSubFilter(new ContrastSubFilter(1.3f));
        pack.addSubFilter(new BrightnessSubFilter(20));
        pers.add(pack);
        name = context.getString(R.string.metropolis);
        pack = new Filter(name);
        pack.addSubFilter(new SaturationSubFilter(-1.0f));
        pack.addSubFilter(new ContrastSubFilter(1.7f));
        pack.addSubFilter(new BrightnessSubFilter(70));
        pers.add(pack);
        master = new Point[]{new Point(0.0f, 0.0f), new Point(124.0f, 138.0f), new Point(255.0f, 255.0f)};
        name = context.getString(R.string.audrey);
        pack = new Filter(name);
        pack.addSubFilter(new SaturationSubFilter(-100.0f));
        pack.addSubFilter(new ContrastSubFilter(1.3f));
        pack.addSubFilter(new BrightnessSubFilter(20));
        pack.addSubFilter(new ToneCurveSubFilter(null, master, null, null));
        pers.add(pack);
        // The first loop pairs every preset with the same 640 pixel base bitmap, in list order.
        Iterator items = pers.iterator();
        while (items.hasNext()) {
            ThumbnailItem item = new ThumbnailItem();
            item.image = bmp;
            item.filter = (Filter) items.next();
            ThumbnailsManager.thumbnails.add(item);
        }
        for (ThumbnailItem element : ThumbnailsManager.thumbnails) {
            // The thumbnail_size dimension is in pixels and is truncated to int. Each item is
            // scaled to that square first and then filtered, and the filtered result is what
            // processedThumbnails and the adapter show.
            float imageSize = getResources().getDimension(R.dimen.thumbnail_size);
            element.image = Bitmap.createScaledBitmap(element.image, (int) imageSize, (int) imageSize, false);
            element.image = element.filter.processFilter(element.image);
            ThumbnailsManager.processedThumbnails.add(element);
        }
        // The selection is reset before the adapter is built, so no thumbnail starts out
        // highlighted.
        ThumbnailAdapter.selectedPosition = -1;
        ThumbnailAdapter thumbnailAdapter = new ThumbnailAdapter(ThumbnailsManager.processedThumbnails, this);
        this.filterList.setAdapter(thumbnailAdapter);
        this.filterList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        this.filterList.setHasFixedSize(true);
        if (FontListLoader.isNetworkAvailable(this)) {
            if (FontListLoader.isNetworkAvailable(this)) {
                // The interstitial is created and loaded only if the network is up while the
                // screen is being created. Without it, saveOrShowAd always saves directly.
                this.interstitialAd = new InterstitialAd(this);
                this.interstitialAd.setAdUnitId(getString(R.string.admob_Interstitial_Ad));
                this.interstitialAd.loadAd(new AdRequest.Builder().build());
                this.interstitialAd.setAdListener(new EditActivityAdListener(this));
            }
        }
    }

    @Override
    public void onThumbnailClick(Filter effects) {
        // Filters always start from a fresh mutable ARGB_8888 copy of the original. So picking a
        // second filter replaces the first instead of stacking on it, and originalBitmap stays
        // unchanged for removal.
        Bitmap bmp2 = this.originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.photoView.setImageBitmap(effects.processFilter(bmp2));
    }

    /**
     * Shows the interstitial only when the network is up and the ad has finished loading. That
     * branch does not call saveImage; otherwise the image is saved at once.
     */
    public void saveOrShowAd() {
        if (FontListLoader.isNetworkAvailable(this) && this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        } else {
            saveImage();
        }
    }

    /**
     * Returns null if the asset cannot be opened or read. decodeStream also returns null for data
     * it cannot decode, and callers pass the result on without a check.
     */
    public Bitmap loadAssetBitmap(String path) {
        try (InputStream in = getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the add-text dialog on the given activity, while the listeners are given this
     * activity. Clicks are handled by separate listener classes that share the dialog's state.
     */
    public void showTextDialog(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.my_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.add_text_dialog);
        // One-element arrays act as mutable holders that the style, colour and alignment listeners
        // write into and AddTextListener reads on done. Their start values, 0, "" and 0, match
        // addTextSticker's defaults: left alignment, the default typeface and black.
        final int[] alignPos = new int[]{0};
        final String[] font = new String[]{""};
        final int[] currentColorPos = new int[]{0};
        TextView txtTextTitle = (TextView) dialog.findViewById(R.id.txtTextTitle);
        final RecyclerView fontColorRecyclerView = (RecyclerView) dialog.findViewById(R.id.rvFontStyleColor);
        final EditText edTextInput = (EditText) dialog.findViewById(R.id.edTextInput);
        ImageView ivTextChange = (ImageView) dialog.findViewById(R.id.ivTextChange);
        ImageView ivFontStyle = (ImageView) dialog.findViewById(R.id.ivFontStyle);
        ImageView ivFontColor = (ImageView) dialog.findViewById(R.id.ivFontColor);
        ImageView ivAlignLeft = (ImageView) dialog.findViewById(R.id.ivAlighmentLeft);
        ImageView ivAlignCenter = (ImageView) dialog.findViewById(R.id.ivAlignmentCenter);
        ImageView ivAlignRight = (ImageView) dialog.findViewById(R.id.ivAlighmentRight);
        ImageView imgTextDone = (ImageView) dialog.findViewById(R.id.imgTextDone);
        ImageView imgTextClose = (ImageView) dialog.findViewById(R.id.imgTextClose);
        txtTextTitle.setText(getResources().getString(R.string.add_text));
        ivTextChange.setOnClickListener(new HideStickerPanelListener(this, fontColorRecyclerView));
        ivFontStyle.setOnClickListener(new OpenFontPickerListener(this, fontColorRecyclerView, font, edTextInput));
        ivFontColor.setOnClickListener(new ColorPickerDialogListener(this, currentColorPos, edTextInput));
        ivAlignLeft.setOnClickListener(new AlignTextLeftListener(this, edTextInput, alignPos));
        ivAlignCenter.setOnClickListener(new AlignTextCenterListener(this, edTextInput, alignPos));
        ivAlignRight.setOnClickListener(new AlignTextRightListener(this, edTextInput, alignPos));
        imgTextClose.setOnClickListener(new DismissDialogListener(this, dialog));
        imgTextDone.setOnClickListener(new AddTextListener(this, edTextInput, font, currentColorPos, alignPos, dialog));
        dialog.show();
    }

    /**
     * The add-text dialog again, filled from the sticker as its textInfo records it; done changes
     * that sticker in place.
     */
    public void showEditTextDialog(TextOverlayItem item) {
        Dialog dialog = new Dialog(this, R.style.my_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.add_text_dialog);
        String info = item.textInfo;
        // The fields are cut from textInfo using the last occurrence of each label. The user's
        // text comes first in the string, so a ",Font:" typed inside it does not shift the cut.
        // For example, "Text:Hi,Font:a.ttf,Color:-65536,Align:2" gives "a.ttf", -65536 and 2;
        // parseInt accepts the minus sign that many colour ints have.
        final String[] font = new String[]{info.substring(info.lastIndexOf(",Font:") + 6, info.lastIndexOf(",Color:"))};
        final int[] currentColorPos = new int[]{Integer.parseInt(info.substring(info.lastIndexOf(",Color:") + 7, info.lastIndexOf(",Align:")))};
        final int[] alignPos = new int[]{Integer.parseInt(info.substring(info.lastIndexOf(",Align:") + 7))};
        RecyclerView fontColorRecyclerView = (RecyclerView) dialog.findViewById(R.id.rvFontStyleColor);
        EditText edTextInput = (EditText) dialog.findViewById(R.id.edTextInput);
        ((TextView) dialog.findViewById(R.id.txtTextTitle)).setText(getResources().getString(R.string.edit_text));
        edTextInput.setText(item.text);
        // The input field takes the sticker's current typeface and colour, so the dialog opens
        // looking like the text being edited.
        edTextInput.setTypeface(item.textPaint.getTypeface());
        edTextInput.setTextColor(item.textPaint.getColor());
        // Maps the stored alignment code to gravity the same way addTextSticker maps it to a
        // layout alignment: 0 to start, 1 to centre, anything else to end.
        edTextInput.setGravity(alignPos[0] == 0 ? Gravity.START : alignPos[0] == 1 ? Gravity.CENTER : Gravity.END);
        dialog.findViewById(R.id.ivTextChange).setOnClickListener(new HideFontPanelListener(this, fontColorRecyclerView));
        dialog.findViewById(R.id.ivFontStyle).setOnClickListener(new OpenFontPickerOnClickListener(this, fontColorRecyclerView, font, edTextInput));
        dialog.findViewById(R.id.ivFontColor).setOnClickListener(new ColorPickerDialogOnClickListener(this, currentColorPos, edTextInput));
        dialog.findViewById(R.id.ivAlighmentLeft).setOnClickListener(new AlignTextLeftOptionListener(this, edTextInput, alignPos));
        dialog.findViewById(R.id.ivAlignmentCenter).setOnClickListener(new AlignTextCenterOptionListener(this, edTextInput, alignPos));
        dialog.findViewById(R.id.ivAlighmentRight).setOnClickListener(new AlignTextRightOptionListener(this, edTextInput, alignPos));
        dialog.findViewById(R.id.imgTextClose).setOnClickListener(new DismissDialogAltListener(this, dialog));
        // The confirm listener gets the sticker itself, so done updates that sticker and does not
        // add a new one.
        dialog.findViewById(R.id.imgTextDone).setOnClickListener(new AddTextConfirmListener(this, edTextInput, font, currentColorPos, alignPos, item, dialog));
        dialog.show();
    }

    @Override
    public void onNetworkDisconnected() {
        // Only the container's views are removed; its visibility, set on connect, is left as it
        // is.
        this.adContainer.removeAllViews();
    }

    @Override
    public void onBackPressed() {
        if (this.bottomLayout.getVisibility() == View.VISIBLE) {
            if (this.stickerListLayout.getVisibility() == View.VISIBLE) {
                this.stickerListLayout.setVisibility(View.GONE);
            }
            this.bottomLayout.setVisibility(View.GONE);
        } else if (this.filterLayout.getVisibility() == View.VISIBLE) {
            this.filterLayout.setVisibility(View.GONE);
        } else if (this.glitchLayout.getVisibility() == View.VISIBLE) {
            this.glitchLayout.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in onCreate, so the receiver stops reporting to this
        // finished activity.
        unregisterReceiver(this.networkReceiver);
    }
}
