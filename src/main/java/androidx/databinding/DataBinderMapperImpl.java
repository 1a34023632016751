/*
 * Turns a layout resource id into a binding object for a view inflated from that layout, and turns
 * a root view's tag string into that layout id. LAYOUT_IDS is filled once by the static block and
 * only read afterwards, by getLayoutId. getDataBinder needs no table because it switches directly
 * on the R.layout constants. The two lookups meet through the tag: a caller reads the root view's
 * tag, gets the layout id from getLayoutId, and passes that id to getDataBinder. The array
 * overload and convertBrIdToString return null for every input.
 */
package androidx.databinding;

import android.view.View;

import com.selrilix.chinese.words.R;

import java.util.HashMap;

/**
 * Stands in for the class the data binding compiler generates: maps each layout id to its binding
 * class (the ...Impl where the layout has one).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a tag string to a layout id. Keys have the form "layout/<layout name>_0", the layout's
     * name followed by the suffix _0, so a tag spelled any other way finds nothing. Only the
     * static block writes to the map, while the class initialises, so every later read from any
     * thread sees the complete table.
     */
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        // The map and the switch in getDataBinder hold the same 44 layouts in the same order, so
        // every tag that resolves here also has a case below. Adding a layout means adding it in
        // both places.
        LAYOUT_IDS.put("layout/activity_book_list_0", R.layout.activity_book_list);
        LAYOUT_IDS.put("layout/activity_dictionary_popup_0", R.layout.activity_dictionary_popup);
        LAYOUT_IDS.put("layout/activity_download_images_0", R.layout.activity_download_images);
        LAYOUT_IDS.put("layout/activity_guide_0", R.layout.activity_guide);
        LAYOUT_IDS.put("layout/activity_in_app_purchase_0", R.layout.activity_in_app_purchase);
        LAYOUT_IDS.put("layout/activity_main_0", R.layout.activity_main);
        LAYOUT_IDS.put("layout/activity_native_ad_0", R.layout.activity_native_ad);
        LAYOUT_IDS.put("layout/activity_settings_0", R.layout.activity_settings);
        LAYOUT_IDS.put("layout/activity_test_0", R.layout.activity_test);
        LAYOUT_IDS.put("layout/fragment_dictionary_0", R.layout.fragment_dictionary);
        LAYOUT_IDS.put("layout/fragment_dictionary_popup_0", R.layout.fragment_dictionary_popup);
        LAYOUT_IDS.put("layout/fragment_guide_0", R.layout.fragment_guide);
        LAYOUT_IDS.put("layout/fragment_list_0", R.layout.fragment_list);
        LAYOUT_IDS.put("layout/fragment_main_dictionary_0", R.layout.fragment_main_dictionary);
        LAYOUT_IDS.put("layout/fragment_main_menu_0", R.layout.fragment_main_menu);
        LAYOUT_IDS.put("layout/fragment_pager_guide_image_0", R.layout.fragment_pager_guide_image);
        LAYOUT_IDS.put("layout/fragment_splash_0", R.layout.fragment_splash);
        LAYOUT_IDS.put("layout/fragment_translate_0", R.layout.fragment_translate);
        LAYOUT_IDS.put("layout/fragment_vocabulary_0", R.layout.fragment_vocabulary);
        LAYOUT_IDS.put("layout/fragment_vocabulary_layout_control_panel_0", R.layout.fragment_vocabulary_layout_control_panel);
        LAYOUT_IDS.put("layout/fragment_vocabulary_layout_dictionary_0", R.layout.fragment_vocabulary_layout_dictionary);
        LAYOUT_IDS.put("layout/fragment_vocabulary_layout_slide_0", R.layout.fragment_vocabulary_layout_slide);
        LAYOUT_IDS.put("layout/fragment_vocabulary_layout_thumbnails_0", R.layout.fragment_vocabulary_layout_thumbnails);
        LAYOUT_IDS.put("layout/fragment_vocabulary_layout_word_0", R.layout.fragment_vocabulary_layout_word);
        LAYOUT_IDS.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
        LAYOUT_IDS.put("layout/fragment_word_list_0", R.layout.fragment_word_list);
        LAYOUT_IDS.put("layout/holder_example_0", R.layout.holder_example);
        LAYOUT_IDS.put("layout/item_book_0", R.layout.item_book);
        LAYOUT_IDS.put("layout/item_dictionary_history_0", R.layout.item_dictionary_history);
        LAYOUT_IDS.put("layout/item_header_books_0", R.layout.item_header_books);
        LAYOUT_IDS.put("layout/item_header_settings_0", R.layout.item_header_settings);
        LAYOUT_IDS.put("layout/item_header_words_0", R.layout.item_header_words);
        LAYOUT_IDS.put("layout/item_setting_0", R.layout.item_setting);
        LAYOUT_IDS.put("layout/item_translate_history_0", R.layout.item_translate_history);
        // Example: a root tagged "layout/item_word_0" resolves here to R.layout.item_word, and
        // getDataBinder then builds an ItemWordBindingImpl for it.
        LAYOUT_IDS.put("layout/item_word_0", R.layout.item_word);
        LAYOUT_IDS.put("layout/layout_chinese_writing_0", R.layout.layout_chinese_writing);
        LAYOUT_IDS.put("layout/layout_finish_popup_0", R.layout.layout_finish_popup);
        LAYOUT_IDS.put("layout/layout_progress_bar_0", R.layout.layout_progress_bar);
        LAYOUT_IDS.put("layout/layout_simple_tool_bar_0", R.layout.layout_simple_tool_bar);
        LAYOUT_IDS.put("layout/layout_tool_bar_0", R.layout.layout_tool_bar);
        LAYOUT_IDS.put("layout/notification_dictionary_0", R.layout.notification_dictionary);
        LAYOUT_IDS.put("layout/notification_dictionary_collapsed_0", R.layout.notification_dictionary_collapsed);
        LAYOUT_IDS.put("layout/popup_card_layout_0", R.layout.popup_card_layout);
        LAYOUT_IDS.put("layout/window_dictionary_0", R.layout.window_dictionary);
    }

    /**
     * Wraps an already inflated single-root view in a binding. Nothing is cached: two calls with
     * the same view give two distinct binding objects, each built from the same component and
     * view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The case labels compile because the R.layout fields are constant ints in this module.
        // The binding class for each case is written out here rather than derived from the layout
        // name, so each pairing has to be kept by hand.
        switch (layoutId) {
            case R.layout.activity_book_list:
                return new app.databinding.BannerFragmentBindingImpl(component, view);
            case R.layout.activity_dictionary_popup:
                return new app.databinding.DictionaryPopupBindingImpl(component, view);
            case R.layout.activity_download_images:
                return new app.databinding.DownloadImagesProgressBinding(component, view);
            case R.layout.activity_guide:
                return new app.databinding.ActivityGuideBindingImpl(component, view);
            case R.layout.activity_in_app_purchase:
                return new app.databinding.LoadingDialogBindingImpl(component, view);
            case R.layout.activity_main:
                return new app.databinding.SplashBinding2(component, view);
            case R.layout.activity_native_ad:
                return new app.databinding.AdsButtonsBinding(component, view);
            case R.layout.activity_settings:
                return new app.databinding.SettingsActivityBindingImpl(component, view);
            case R.layout.activity_test:
                return new app.databinding.ActivityTestBindingImpl(component, view);
            case R.layout.fragment_dictionary:
                return new app.databinding.DictionaryFragmentBindingImpl(component, view);
            case R.layout.fragment_dictionary_popup:
                return new app.databinding.DictionaryPopupBindingImpl2(component, view);
            case R.layout.fragment_guide:
                return new app.databinding.GuideFragmentBindingImpl(component, view);
            case R.layout.fragment_list:
                return new app.databinding.GuideListBinding(component, view);
            case R.layout.fragment_main_dictionary:
                return new app.databinding.FragmentMainDictionaryBindingImpl(component, view);
            case R.layout.fragment_main_menu:
                return new app.databinding.MainMenuBindingImpl(component, view);
            case R.layout.fragment_pager_guide_image:
                return new app.databinding.PagerGuideImageFrameBinding(component, view);
            case R.layout.fragment_splash:
                return new app.databinding.SplashBindingImpl(component, view);
            case R.layout.fragment_translate:
                return new app.databinding.VocabularyBindingImpl(component, view);
            case R.layout.fragment_vocabulary:
                return new app.databinding.VocabularyFragmentBinding(component, view);
            case R.layout.fragment_vocabulary_layout_control_panel:
                return new app.databinding.SlideControlBinding(component, view);
            case R.layout.fragment_vocabulary_layout_dictionary:
                return new app.databinding.VocabularyDictionaryFragmentBindingImpl(component, view);
            case R.layout.fragment_vocabulary_layout_slide:
                return new app.databinding.VocabularySlideBindingImpl(component, view);
            case R.layout.fragment_vocabulary_layout_thumbnails:
                return new app.databinding.WordImageBinding(component, view);
            case R.layout.fragment_vocabulary_layout_word:
                return new app.databinding.WordItemBinding2(component, view);
            case R.layout.fragment_web_view:
                return new app.databinding.WebViewFragmentBindingImpl(component, view);
            case R.layout.fragment_word_list:
                return new app.databinding.ListWithToolbarBinding(component, view);
            case R.layout.holder_example:
                return new app.databinding.HolderExampleBindingImpl(component, view);
            case R.layout.item_book:
                return new app.databinding.BookItemBindingImpl(component, view);
            case R.layout.item_dictionary_history:
                return new app.databinding.DictionaryHistoryItemWithListenerBinding(component, view);
            case R.layout.item_header_books:
                return new app.databinding.HeaderTextBindingImpl(component, view);
            case R.layout.item_header_settings:
                return new app.databinding.HeaderWordsBindingImpl(component, view);
            case R.layout.item_header_words:
                return new app.databinding.ItemNameBinding(component, view);
            case R.layout.item_setting:
                return new app.databinding.SettingItemBinding(component, view);
            case R.layout.item_translate_history:
                return new app.databinding.TranslateHistoryItemBindingImpl(component, view);
            case R.layout.item_word:
                return new app.databinding.ItemWordBindingImpl(component, view);
            case R.layout.layout_chinese_writing:
                return new app.databinding.PaintViewBinding(component, view);
            case R.layout.layout_finish_popup:
                return new app.databinding.NativeAdBinding(component, view);
            case R.layout.layout_progress_bar:
                return new app.databinding.ProgressBarLayoutBindingImpl(component, view);
            case R.layout.layout_simple_tool_bar:
                return new app.databinding.ToolbarTitleBinding(component, view);
            case R.layout.layout_tool_bar:
                return new app.databinding.LayoutToolBarBindingImpl(component, view);
            case R.layout.notification_dictionary:
                return new app.databinding.DictionaryNotificationBindingImpl(component, view);
            case R.layout.notification_dictionary_collapsed:
                return new app.databinding.WordItemBindingImpl(component, view);
            case R.layout.popup_card_layout:
                // This is the only case whose binding class lies outside the app.databinding
                // package. Its layout id still comes from this module's R.
                return new com.zennorel.admanager.databinding.PopupCardLayoutBindingImpl(component, view);
            case R.layout.window_dictionary:
                return new app.databinding.DictionaryItemBindingImpl(component, view);
        }
        // Any id without a case, including the 0 that getLayoutId returns for an unknown tag,
        // gives null rather than an exception.
        return null;
    }

    /**
     * Multi-root overload. It returns null for every layoutId and views array, so callers of this
     * form never get a binding from this mapper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // no layout of the app has a <merge> root
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered without touching the map.
        Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
        // Unboxes the found id. Both a null tag and an unknown tag end up as 0, which is never a
        // valid resource id; for example "layout/item_word" without the _0 suffix returns 0.
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id, so no name can be looked up through this mapper.
        return null;
    }
}
