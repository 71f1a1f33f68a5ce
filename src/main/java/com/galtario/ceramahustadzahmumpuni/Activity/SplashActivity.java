/*
 * Shows a splash screen while deciding whether the locally stored categories and playlist need
 * refreshing, then opens About. When online, a listener on the Firebase "v2server" node reads the
 * data URL and its version. If the stored versions are current, it only waits and moves on.
 * Otherwise a worker thread downloads the JSON, saves ad settings to preferences, fills the
 * category and playlist tables through DatabaseHandler, and records the new version. The listener
 * attached in onCreate is removed in onDestroy. The fields version and dataJSONURL carry values
 * from the listener into the loader.
 */
package com.galtario.ceramahustadzahmumpuni.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galtario.ceramahustadzahmumpuni.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.snapshot.NamedNode;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import model.Category;
import model.PlaylistItem;

import org.json.JSONArray;
import org.json.JSONObject;

import utils.DatabaseHandler;
import utils.NetworkUtils;
import utils.PrefManager;

public class SplashActivity extends AppCompatActivity {

    /**
     * Holds the server's jver after onDataChange, or -1 after a failed load. The final UI step of
     * loadParseDATA saves it as jsVersion.
     */
    public int version;
    /**
     * The latest jsonURI read from the server, also stored under URL_SERVER and handed to
     * loadParseDATA when a reload is needed.
     */
    public String dataJSONURL;

    public ValueEventListener mValueEventListener;
    public DatabaseReference mDatabaseVersion;
    public DatabaseHandler mDatabaseHandler;

    public TextView text_progres;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fullscreen flags are set before setContentView so the splash layout never appears
        // with a status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        progressBar = findViewById(R.id.loadingProgres);
        text_progres = findViewById(R.id.text_progres);
        text_progres.setText(getResources().getString(R.string.loading_list));

        // Continue only when running under the expected package name
        String packageName = getApplication().getPackageName().replace("ceramahustadzahmumpuni", "");
        // Removing the app name is meant to leave exactly "com.galtario.":
        // "com.galtario.ceramahustadzahmumpuni" passes. Any other id finishes the activity and no
        // further screen opens.
        boolean checkPackageName = packageName.equals("com.galtario.");
        if (checkPackageName) {

            if (NetworkUtils.isNetworkAvailable(this)) {

                mDatabaseHandler = new DatabaseHandler(this);

                // This is the single node whose jsonURI and jver children decide whether a reload
                // happens; the listener is attached to it below.
                mDatabaseVersion = FirebaseDatabase.getInstance().getReference().child("v2server");

                mValueEventListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // The body reads jsonURI and jver from the snapshot itself, not from the
                        // current child. After the loop, both fields hold v2server's own values,
                        // and each pass saves the same URL.
                        for (NamedNode child : dataSnapshot.node) {

                            dataSnapshot.query.child(child.name.key);

                            dataJSONURL = dataSnapshot.child("jsonURI").getValue().toString();
                            // A missing jver throws from getValue().toString(), and a non-numeric
                            // one throws NumberFormatException. Either exception escapes
                            // onDataChange, because nothing here catches it.
                            version = Integer.parseInt(dataSnapshot.child("jver").getValue().toString());
                            PrefManager.saveString("URL_SERVER", dataJSONURL, SplashActivity.this);
                        }

                        // The download is skipped only when both stored values are current.
                        // Example: a stored jsVersion of 5 against a jver of 6 reloads, while 6
                        // against 6 with versioncode 137 skips. A stored -1 from a failed load is
                        // below any non-negative jver.
                        if (PrefManager.getInteger("jsVersion", SplashActivity.this) >= version && PrefManager.getInteger("versioncode", SplashActivity.this) >= 137) {
                            progressBar.setProgress(100);
                            loadingSplash();
                            Log.v("noupdatedata", "No Update Data");
                        } else {
                            // The URL passed in is the one just read from this snapshot, so the
                            // loader always fetches the address that came with the version it is
                            // comparing against.
                            loadParseDATA(dataJSONURL);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // Only a toast is shown here: neither loadingSplash nor the loader runs,
                        // so the splash screen stays until the user leaves.
                        Toast.makeText(SplashActivity.this, "onCancelled", Toast.LENGTH_SHORT).show();
                    }
                };

                // The listener is attached through a registration built from the reference's repo
                // and query spec, and onDestroy removes it by the same listener object.
                mDatabaseVersion.addEventRegistration(new ValueEventRegistration(mDatabaseVersion.repo, mValueEventListener, mDatabaseVersion.getSpec()));

                // This text shows until the callback answers; the loader then replaces it with
                // notif_loaddata.
                text_progres.setText(getResources().getString(R.string.pleasewait));

            } else {

                text_progres.setText(getResources().getString(R.string.loadingnocon));
                // On the offline path no DatabaseHandler or Firebase reference is created. About
                // opens with whatever data is already stored, and onDestroy sees a null reference.
                loadingSplash();
            }
        } else {
            // A mismatched package ends here, with no screen started and no data loaded.
            finish();
        }
    }

    /**
     * Network and database work run on a new single-thread executor, off the main thread. Text
     * changes and navigation are posted back with runOnUiThread.
     */
    public void loadParseDATA(final String url) {

        Executor executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        text_progres.setText(R.string.notif_loaddata);

                    }
                });
                // newInstall is set true at the end of every load, so the tables are cleared on later
                // reloads but not on the first fill; here, before the inserts below.
                if (PrefManager.getBoolean("newInstall", SplashActivity.this)) {
                    mDatabaseHandler.deleteAllDataPlaylist();
                    mDatabaseHandler.deleteAllDataCategory();
                }

                try {

                    // Any exception here or in the parsing below, from the fetch, a missing key or
                    // a malformed value, lands in the catch block.
                    String jsonStr = NetworkUtils.getJSONString(url);

                    JSONObject jsonObj = new JSONObject(jsonStr);

                    JSONArray adnetworkArray = jsonObj.getJSONArray("adnetwork");
                    // Only the first adnetwork entry is read; an empty array throws JSONException
                    // before anything is saved.
                    JSONObject adNetObj = adnetworkArray.getJSONObject(0);

                    // The type and admob_openapp keys saved here are read by MyApplication and
                    // AppOpenManager on later runs.
                    PrefManager.saveString("type", adNetObj.getString("type"), SplashActivity.this);
                    PrefManager.saveString("admob_banner", adNetObj.getString("admob_banner"), SplashActivity.this);
                    PrefManager.saveString("admob_inter", adNetObj.getString("admob_inter"), SplashActivity.this);
                    PrefManager.saveString("admob_openapp", adNetObj.getString("admob_openapp"), SplashActivity.this);
                    PrefManager.saveString("startapp_appid", adNetObj.getString("startapp_appid"), SplashActivity.this);

                    JSONArray categoryArray = jsonObj.getJSONArray("category");
                    // Rows are inserted one at a time, so a failure partway through leaves the
                    // earlier categories stored.
                    for (int i = 0; i < categoryArray.length(); i++) {
                        JSONObject catObj = categoryArray.getJSONObject(i);
                        Category category = new Category(catObj.getString("catname"), catObj.getString("catimg"));
                        mDatabaseHandler.AddtoCategory(category);
                    }

                    JSONArray entryArray = jsonObj.getJSONArray("items");
                    for (int i = 0; i < entryArray.length(); i++) {
                        JSONObject json = entryArray.getJSONObject(i);

                        PlaylistItem addtoPlaylist;
                        addtoPlaylist = new PlaylistItem(json.getString("file"),
                                json.getString("title"), json.getString("description"),
                                json.getString("type"));

                        mDatabaseHandler.AddtoPlaylist(addtoPlaylist);
                        // Progress is set before the maximum. For 50 items the bar reads 0 of 50
                        // after the first row and 49 of 50 after the last.
                        progressBar.setProgress(i);
                        progressBar.setMax(entryArray.length());
                    }

                } catch (final Exception e) {
                    e.printStackTrace();
                    // A failed load is saved as data version -1, below any jver, so the next start
                    // clears what was stored and loads the data again.
                    version = -1;
                }

                // This runs after both success and failure, so the app always moves on to About
                // once the loader finishes.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Navigation is only scheduled 2.5 seconds ahead, so the three preference
                        // writes below finish before About starts.
                        loadingSplash();

                        PrefManager.saveInteger("jsVersion", version, SplashActivity.this);
                        PrefManager.saveBoolean("newInstall", true, SplashActivity.this);
                        // 137 is the same threshold checked in onDataChange; saving it is what
                        // lets a later start skip the download.
                        PrefManager.saveInteger("versioncode", 137, SplashActivity.this);
                    }
                });
            }
        });
    }

    /**
     * Every path that moves past the splash goes through here: a Handler on the main looper waits
     * 2500 ms before starting About.
     */
    private void loadingSplash() {
        new Handler().postDelayed(this::startAboutActivity, 2500);
    }

    private void startAboutActivity() {
        startActivity(new Intent(this, About.class));
        // Finishing removes the splash from the back stack, so Back from About does not return
        // here.
        finish();
    }

    @Override
    public void onDestroy() {
        // A null reference means the offline branch or the package check ran, so no listener was
        // ever attached.
        if (mDatabaseVersion != null) {
            try {
                // The listener is removed whenever one was attached, which happens only when the
                // activity started online.
                mDatabaseVersion.removeEventListener(mValueEventListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v("no_internet", "No Internet Connection");
        }
        super.onDestroy();
    }
}
