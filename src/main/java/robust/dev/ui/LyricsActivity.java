/*
 * Searches for songs by a typed query and shows the lyrics of a chosen one. A search click hides
 * the keyboard, swaps the list for a loading view and asks LyricsApi for results. The reply comes
 * back as a SearchFetchedEvent on the bus registered in onCreate, which stores songs and sets the
 * list adapter. Tapping a row saves its position in selectedIndex, shows the progress dialog and
 * requests that song's lyrics. onDetailFetched then dismisses the dialog and shows the lyrics in
 * an alert with a share button, using songs and selectedIndex to find the title.
 */
package robust.dev.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import gzm.lyrics.R;

import java.util.List;

import robust.shared.GeneralUtil;
import robust.shared.SongModel;
import robust.shared.StringUtil;

import unnamed.SongListAdapter;
import unnamed.ItemClickListener;
import unnamed.SearchFetchedEvent;
import unnamed.DetailFetchedEvent;
import unnamed.ListType;
import unnamed.LyricsApi;
import unnamed.BusProvider;
import unnamed.ShareUtil;
import unnamed.KeyboardUtil;
import unnamed.OnEvent;

public class LyricsActivity extends AppCompatActivity implements ItemClickListener<SongModel> {
    private ProgressDialog progressDialog;
    /**
     * Set from every search reply, including failed or empty ones, and read by onDetailFetched for
     * the dialog and share title.
     */
    private List<SongModel> songs;
    /**
     * Position of the last tapped row, used to index songs when the lyrics reply arrives.
     */
    private int selectedIndex;

    @BindView(R.id.recycle)
    public RecyclerView recycle;
    @BindView(R.id.search)
    public Button search;
    @BindView(R.id.loading)
    public View loading;
    @BindView(R.id.text)
    public EditText text;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lyrics);
        setTitle("Gizmo Şarkı Müzik");
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy so event handling matches the activity's
        // lifetime.
        BusProvider.register(this);

        // Created once and reused for every lyrics request: shown in onItemClick and dismissed in
        // onDetailFetched.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
    }

    @Override public void onDestroy() {
        BusProvider.unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.search) public void searchClick(View view) {
        // Trimmed so input of only spaces counts as empty and sets an error on the field instead
        // of sending a request.
        String text = this.text.getText().toString().trim();
        if (text.isEmpty()) {
            this.text.setError(getString(R.string.searchTextEmpty));
        } else {
            KeyboardUtil.hide(getCurrentFocus());
            // The old list stays hidden until the reply; onSearchFetched hides the loading view
            // again and shows the list only when songs came back.
            recycle.setVisibility(View.GONE);
            loading.setVisibility(View.VISIBLE);
            LyricsApi.INSTANCE.search(text);
        }
    }

    @OnEvent public void onSearchFetched(final SearchFetchedEvent result) {
        loading.setVisibility(View.GONE);
        // Assigned before the error check, so songs always reflects the latest reply, even an
        // error or empty one.
        songs = result.songs;
        if (result.error != null) {
            Toast.makeText(this, R.string.msgGenErr, Toast.LENGTH_LONG).show();
        } else {
            if (GeneralUtil.isNullOrEmpty(result.songs)) {
                Toast.makeText(this, R.string.searchResultEmpty, Toast.LENGTH_LONG).show();
            } else {
                recycle.setVisibility(View.VISIBLE);
                // A fresh layout manager and adapter are set for each non-empty result.
                recycle.setLayoutManager(new LinearLayoutManager(this));
                recycle.setAdapter(SongListAdapter.create(result.songs, this, ListType.POPULAR));
            }
        }
    }

    @OnEvent public void onDetailFetched(final DetailFetchedEvent detail) {
        // Dismissed first so the dialog also closes on error and empty-lyrics replies.
        progressDialog.dismiss();
        if (detail.error != null) {
            Toast.makeText(this, R.string.msgGenErr, Toast.LENGTH_LONG).show();
        } else {
            if (StringUtil.isNullOrEmpty(detail.lyrics)) {
                Toast.makeText(this, R.string.searchResultEmpty, Toast.LENGTH_LONG).show();
            } else {
                // The title comes from the song at the tapped position, and the HTML lyrics are
                // rendered as styled text.
                new AlertDialog.Builder(this)
                        .setTitle(songs.get(selectedIndex).title)
                        .setMessage(toSpanned(detail.lyrics))
                        .setPositiveButton(R.string.share, new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {
                                // Shares plain text: converting to Spanned and then to String
                                // drops the HTML tags.
                                startActivity(ShareUtil.shareIntent(songs.get(selectedIndex).title, toSpanned(detail.lyrics).toString()));
                            }
                        })
                        .setNegativeButton(R.string.close, null)
                        .show();
            }
        }
    }

    @Override public void onItemClick(SongModel model, int position, int type) {
        selectedIndex = position;
        progressDialog.show();
        LyricsApi.INSTANCE.fetchLyrics(model.id);
    }

    /**
     * API 24 and above use the overload with the legacy mode flag; older versions only have the
     * one-argument form, hence the deprecation suppression.
     */
    @SuppressWarnings("deprecation") public static Spanned toSpanned(String str) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(str);
        }
    }
}
