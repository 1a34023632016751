/*
 * Supplies a ViewPager with one WebViewFragment page per Translator. Each page shows that
 * translator's URL filled in with the current encoded query. Fragments are cached by position
 * whether the pager creates them through getItem or restores them through instantiateItem.
 * setQuery encodes the new query and pushes a fresh URL into every cached fragment, loading it at
 * once only in fragments that are started. reset empties both the cache and the translator list.
 */
package app.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import com.selrilix.chinese.words.module.DictionaryModule;

import app.fragments.WebViewFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

public class TranslatorPagerAdapter extends FragmentStatePagerAdapter {

  public static final String TAG = "c";

  public List<DictionaryModule.Translator> translators;
  /**
   * Page position to fragment. Entries stay until reset, and setQuery walks them to update every
   * page it has created.
   */
  public SparseArray<WebViewFragment> fragments;
  public Resources resources;
  /**
   * URL-encoded query. It stays null until setQuery is called, and pages created before then start
   * blank.
   */
  public String encodedQuery;

  public TranslatorPagerAdapter(FragmentManager fragmentManager, List<DictionaryModule.Translator> translators, Resources resources) {
    super(fragmentManager);
    this.translators = translators;
    this.resources = resources;
    fragments = new SparseArray<>();
  }

  @Override
  public int getCount() {
    return translators != null ? translators.size() : 0;
  }

  @NonNull
  @Override
  public Fragment getItem(int position) {
    WebViewFragment fragment = fragments.get(position);
    if (fragment == null) {
      // With no query yet, a blank fragment is created; setQuery later hands it a URL through the
      // cache.
      if (!TextUtils.isEmpty(encodedQuery)) {
        fragment = WebViewFragment.newInstance(buildUrl(translators.get(position)));
      } else {
        fragment = new WebViewFragment();
      }
      fragments.put(position, fragment);
    }
    return fragment;

  }

  // Pages restored from saved state come back here without getItem, so they are cached too.
  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    WebViewFragment fragment = (WebViewFragment) super.instantiateItem(container, position);
    fragments.put(position, fragment);
    return fragment;
  }

  // Pages are always recreated when the data set changes
  @Override
  public int getItemPosition(@NonNull Object object) {
    return PagerAdapter.POSITION_NONE;
  }

  @Nullable
  @Override
  public CharSequence getPageTitle(int position) {
    return translators.get(position).getDisplayName(resources);
  }

  public void reset() {
    fragments.clear();
    // Clears the list object the adapter holds, which is the one passed in by the caller. The
    // adapter does not notify the pager here.
    translators.clear();
  }

  public final String buildUrl(DictionaryModule.Translator translator) {
    String url;
    // The Google format takes two arguments, the device language code and then the query. Every
    // other format takes only the query.
    if (translator == DictionaryModule.Translator.GOOGLE) {
      url = String.format(Locale.getDefault(), translator.getUrlFormat(),
          Locale.getDefault().getLanguage(), encodedQuery);
    } else {
      url = String.format(Locale.getDefault(), translator.getUrlFormat(), encodedQuery);
    }

    return url;
  }

  public void setQuery(String query) {
    try {
      // Form encoding turns spaces into "+" and non-ASCII characters into %XX UTF-8 bytes, so "ni
      // hao" becomes "ni+hao".
      this.encodedQuery = URLEncoder.encode(query, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      this.encodedQuery = query;
      e.printStackTrace();
    }

    for (int i = 0, len = fragments.size(); i < len; i++) {
      WebViewFragment fragment = fragments.valueAt(i);
      // The cache key is the page position, so each fragment gets the URL for the translator at
      // its own position.
      String url = buildUrl(translators.get(fragments.keyAt(i)));
      fragment.setUrl(url);
      // Fragments that are not yet started only store the URL; started fragments also load it
      // right away.
      if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
        fragment.loadUrl(url);
      }
    }
  }

  public void setTranslators(List<DictionaryModule.Translator> translators) {
    // Only the list is replaced. Cached fragments remain keyed by their old positions.
    this.translators = translators;
  }
}
