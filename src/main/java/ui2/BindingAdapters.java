/*
 * Static data binding adapters that the generated binding code calls when layout attributes
 * change. They set text, visibility, dates and images. Remote images go through Glide with
 * placeholder and error fallbacks, word images are decoded from byte arrays, and translation lines
 * show or hide a sibling number view.
 */
package ui2;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.selrilix.chinese.words.model.WordImage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.BookCategories;
import model.Item;

public class BindingAdapters {
    public static final String TAG = "b";

    @BindingAdapter("headerTitle")
    public static void bindHeaderTitle(TextView title, Item item) {
        // A null category or name shows as the text null; a null item throws.
        title.setText(item.getCategory() + " - " + item.getName());
    }

    @BindingAdapter("visible")
    public static void setVisible(View view, boolean visible) {
        // INVISIBLE keeps the view's space in the layout, unlike the GONE used by setVisibility
        // below.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @BindingAdapter({"loadImage", "placeholder", "error"})
    public static void loadImage(final ImageView view, String uri, int placeHolder, int error) {
        if (!TextUtils.isEmpty(uri)) {
            RequestOptions options = new RequestOptions().fitCenter();
            // Resource ids of zero or below mean no placeholder or error drawable.
            if (placeHolder > 0) {
                options.placeholder(placeHolder);
            }

            if (error > 0) {
                options.error(error);
            }

            Glide.with(view.getContext())
                    .load(Uri.parse(uri))
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        // Failure switches to CENTER_INSIDE so the error drawable is not cropped,
                        // and success switches to CENTER_CROP; returning false in both lets Glide
                        // still set the drawable on the view.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            return false;
                        }
                    })
                    .into(view);
            return;
        }

        // With no uri the placeholder wins over the error drawable; if neither is set, the view
        // keeps its current image.
        if (placeHolder > 0) {
            view.setImageResource(placeHolder);
            return;
        }

        if (error > 0) {
            view.setImageResource(error);
        }
    }

    @BindingAdapter({"wordImage", "index"})
    public static void setWordImage(ImageView view, WordImage wordImage, int index) {
        byte[] bytes = null;
        if (wordImage != null) {
            bytes = wordImage.getScaledImage(index);
        }
        // A null WordImage or null scaled bytes leave the previous bitmap showing.
        if (bytes != null) {
            view.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
    }

    @BindingAdapter("date")
    public static void setDate(TextView tv, long timeMills) {
        // Shows only month and day, in the default locale and time zone; the year is dropped.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd", Locale.getDefault());
        tv.setText(sdf.format(new Date(timeMills)));
    }

    @BindingAdapter("visibility")
    public static void setVisibility(View v, boolean visibility) {
        v.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("src")
    public static void setSrc(ImageView iv, @DrawableRes int res) {
        Drawable drawable;
        // Context.getDrawable exists from API 21; older versions fall back to
        // Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = iv.getContext().getDrawable(res);
        } else {
            drawable = iv.getResources().getDrawable(res);
        }
        iv.setImageDrawable(drawable);
    }

    @BindingAdapter("localText")
    public static void setLocalText(TextView tv, String text) {
        tv.setText(BookCategories.getBookTitle(tv.getContext(), text));
    }

    @BindingAdapter({"translates", "index", "numberText"})
    public static void setTranslates(TextView view, List<String> list, int position, @IdRes int numberText) {
        String text = null;
        // A null list or an index past its end gives empty text; for a list of two, index 2 hides
        // the number view.
        if (list != null && list.size() > position) {
            text = list.get(position);
        }

        // The number view is looked up through the parent, so the TextView must sit directly in a
        // ViewGroup that holds that id.
        if (!TextUtils.isEmpty(text)) {
            ((ViewGroup) view.getParent()).findViewById(numberText).setVisibility(View.VISIBLE);
        } else {
            ((ViewGroup) view.getParent()).findViewById(numberText).setVisibility(View.INVISIBLE);
            text = "";
        }
        view.setText(text);
        // Set on every call, even for empty text; a TextView with marquee ellipsizing only scrolls
        // while selected.
        view.setSelected(true);
    }
}
