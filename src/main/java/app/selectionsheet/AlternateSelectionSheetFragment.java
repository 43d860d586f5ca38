/*
 * Shows a bottom sheet that lists video folders from the injected AppLockViewModel, headed by one
 * entry holding all videos, and passes the tapped folder to a function the caller supplies.
 * Callers get an instance through factory.create, which stores that function in the static
 * sharedCallback and then returns a new fragment. onViewCreated wraps the stored function in an
 * ItemSelectedHandler and gives that handler to the AlbumAdapter. The dataLayer field must be
 * filled by the base class's attach-time injection before onViewCreated reads it.
 */
package app.selectionsheet;

import com.base.architecture.io.R;

import app.binding.FolderSheetBinding;

import app.gallery.model.VideoDirectoryModel;

import app.lock.dao.AppLockViewModel;

import kotlin.Unit;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AlbumAdapter;

import app.lock.util.AppUtils;
import app.lock.util.FileShareUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class AlternateSelectionSheetFragment extends HiltAlternateSheetBase {

    /**
     * Single shared factory; its DefaultConstructorMarker argument is ignored and only forwards to
     * the no-argument constructor.
     */
    public static final AlternateSelectionSheetFactory factory = new AlternateSelectionSheetFactory(null);
    /**
     * Shared by every instance of this class. ItemSelectedHandler reads it when a folder is
     * tapped, not when the sheet is created, so a later create call also changes the target for
     * sheets already on screen.
     */
    public static Function1 sharedCallback;

    public FolderSheetBinding binding;
    /**
     * Holds the list returned by getVideoFolders, with the all-videos entry inserted at index 0
     * during onViewCreated.
     */
    public ArrayList<VideoDirectoryModel> items;
    /**
     * Per-instance tap handler for the adapter; it is set only when onViewCreated finds a non-null
     * Context.
     */
    public Function1 callback;

    /**
     * Assigned by AlternateSheetInjector.injectDataLayer and read through getDataLayer, which
     * throws while it is still null.
     */
    public AppLockViewModel dataLayer;

    public static final Function1 getSharedCallback() {
        return sharedCallback;
    }

    public static final void setSharedCallback(Function1 resultCallback) {
        sharedCallback = resultCallback;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Runs after super.onAttach has done the Hilt injection, and applies the bottom-sheet
        // dialog theme before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is stored so that getBinding can later reach the title, subtitle,
        // illustration and RecyclerView.
        FolderSheetBinding inflated = FolderSheetBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        setBinding(inflated);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Empties the list left from an earlier view creation before the field is replaced with a
        // new folder list.
        ArrayList<VideoDirectoryModel> arrayList = items;
        if (arrayList != null) {
            arrayList.clear();
        }
        items = getDataLayer().getVideoFolders();
        ArrayList<VideoDirectoryModel> arrayList2 = items;
        // i becomes 1 only for a non-null, empty list; a null list takes the else branch and shows
        // the RecyclerView.
        int i = 0;
        if (arrayList2 != null && arrayList2.isEmpty()) {
            i = 1;
        }
        // With no folders, the title and subtitle switch to the empty-state texts, the
        // illustration is shown and the list is hidden.
        if (i != 0) {
            TextView textView = getBinding().titleText;
            String string = getString(R.string.all_videos);
            textView.setText(string);
            String string2 = getString(R.string.subtext_for_no_album_illustration);
            getBinding().subtitleText.setText(string2);
            LinearLayoutCompat linearLayoutCompat = getBinding().noFilesIllustration;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "noFilesIllustration");
            AppUtils.showView(linearLayoutCompat);
            RecyclerView recyclerView = getBinding().recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
            FileShareUtilsKt.goneView(recyclerView);
        } else {
            LinearLayoutCompat linearLayoutCompat = getBinding().noFilesIllustration;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "noFilesIllustration");
            FileShareUtilsKt.goneView(linearLayoutCompat);
            RecyclerView recyclerView = getBinding().recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
            AppUtils.showView(recyclerView);
        }
        // Debug logging only; it does not change what the sheet shows.
        Log.d("lifecyclerChecking", "Bottomsheet: " + getDataLayer().getImages());
        Log.d("lifecyclerChecking", "BottomsheetSize: " + getDataLayer().getImages().size());
        ArrayList<VideoDirectoryModel> arrayList3 = items;
        // The emptiness check ran before this insert, so an empty folder list still receives this
        // one entry while the RecyclerView stays hidden.
        if (arrayList3 != null) {
            // First entry groups every video
            String string3 = getString(R.string.all_videos);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            // Index 0 puts the combined entry first: for folders [A, B] the adapter receives [All
            // videos, A, B].
            arrayList3.add(0, new VideoDirectoryModel(string3, getDataLayer().getVideos()));
        }
        // This is the base-class override that returns the Hilt context wrapper; if it returns
        // null, no callback or adapter is set up.
        Context context = getContext();
        if (context != null) {
            setCallback(new ItemSelectedHandler());
            ArrayList<VideoDirectoryModel> arrayList4 = items;
            if (arrayList4 != null) {
                // AlternateNoOpAction fills the adapter's zero-argument function slot with an
                // action that does nothing.
                AlbumAdapter albumAdapter = new AlbumAdapter(context, arrayList4, getCallback(), AlternateNoOpAction.INSTANCE);
                // Orientation 1 is vertical, and false keeps items in their normal order.
                getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
                getBinding().recyclerView.setAdapter(albumAdapter);
            }
        }
    }

    /**
     * This is valid only after onCreateView has called setBinding. An unset binding goes to
     * Intrinsics.throwUninitializedPropertyAccessException instead of being returned.
     */
    public final FolderSheetBinding getBinding() {
        FolderSheetBinding current = this.binding;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * The field is filled by AlternateSheetInjector. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    public final AppLockViewModel getDataLayer() {
        AppLockViewModel viewModel = this.dataLayer;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataLayer");
        return null;
    }

    /**
     * Throws through Intrinsics until onViewCreated has set the callback, which requires a
     * non-null Context.
     */
    public final Function1 getCallback() {
        Function1 resultCallback = this.callback;
        if (resultCallback != null) {
            return resultCallback;
        }
        Intrinsics.throwUninitializedPropertyAccessException("callback");
        return null;
    }

    /**
     * Rejects null through checkNotNullParameter, so after this call getBinding always returns a
     * value.
     */
    public final void setBinding(FolderSheetBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public final void setCallback(Function1 resultCallback) {
        Intrinsics.checkNotNullParameter(resultCallback, "<set-?>");
        this.callback = resultCallback;
    }

    public static final class AlternateSelectionSheetFactory {
        public AlternateSelectionSheetFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The function is kept in a static field, not in the fragment, so the returned instance
         * holds no reference of its own to it.
         */
        public final AlternateSelectionSheetFragment create(Function1<VideoDirectoryModel, kotlin.Unit> onSelectedCallback) {
            Intrinsics.checkNotNullParameter(onSelectedCallback, "onSelectedCallback");
            setSharedCallback(onSelectedCallback);
            return new AlternateSelectionSheetFragment();
        }

        public AlternateSelectionSheetFactory() {
        }
    }

    /**
     * Tap handler with arity 1; it reaches the enclosing fragment so that it can dismiss it.
     */
    private final class ItemSelectedHandler extends Lambda implements Function1 {
        public ItemSelectedHandler() {
            super(1);
        }

        /**
         * Passes the folder to sharedCallback when one is set, then dismisses the sheet either
         * way, so a tap with no callback still closes it.
         */
        public final void onItemSelected(VideoDirectoryModel it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Function1 sharedCallback = AlternateSelectionSheetFragment.getSharedCallback();
            if (sharedCallback != null) {
                sharedCallback.invoke(it);
            }
            AlternateSelectionSheetFragment.this.dismiss();
        }

        @Override
        public Object invoke(Object obj) {
            // The cast fails with ClassCastException for any argument that is not a
            // VideoDirectoryModel.
            onItemSelected((VideoDirectoryModel) obj);
            return Unit.INSTANCE;
        }
    }
}
