/*
 * Drives the language screen under Robolectric against a local mock server that answers the
 * languages request with three entries. Each test saves a default-language string, queues one
 * response with a chosen status, and opens the activity. It then waits until the loader is hidden.
 * Finally it checks the rows, the stored choices and whether the activity finishes.
 */
package com.torraren.paisa_kamao_roz.ui.Activities;

import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import com.torraren.paisa_kamao_roz.R;
import com.torraren.paisa_kamao_roz.b.LanguageSelectionSaver;
import com.torraren.paisa_kamao_roz.b.PreferenceStore;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    private final MockWebServer server = new MockWebServer();
    private final PreferenceStore preferences = new PreferenceStore(RuntimeEnvironment.getApplication());
    private LanguageActivity activity;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void open(String saved, int code) throws Exception {
        preferences.putString("LANGUAGE_DEFAULT", saved);
        server.enqueue(new MockResponse().setResponseCode(code)
                .setBody("[{\"id\":1,\"name\":\"Hindi\"},{\"id\":2,\"name\":\"Tamil\"},{\"id\":3,\"name\":\"Urdu\"}]"));
        // Port 8080 matches ApiClient's base URL, so the activity's request reaches this server.
        server.start(8080);
        activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Polls for at most 100 rounds of 50 ms, about five seconds. Each round drains the main
        // looper so the network callback can run and hide the loader.
        for (int i = 0; i < 100 && view(R.id.simple_arc_loader_lang).isShown(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private CheckBox row(int position) {
        return (CheckBox) ((ViewGroup) view(R.id.selection_list)).getChildAt(position);
    }

    @Test
    public void listsLanguagesWithSavedOnesTicked() throws Exception {
        // The saved value 1,3 should come up as Hindi (id 1) and Urdu (id 3) ticked and Tamil (id
        // 2) unticked.
        open("1,3", 200);
        assertEquals(true, view(R.id.selection_list).isShown() && !view(R.id.simple_arc_loader_lang).isShown());
        String[] rows = {"Hindi true", "Tamil false", "Urdu true"};
        for (int i = 0; i < 3; i++) {
            assertEquals(rows[i], row(i).getText() + " " + row(i).isChecked());
        }
    }

    @Test
    public void selectSavesTickedLanguagesAndCloses() throws Exception {
        open("1", 200);
        // Clicking Tamil ticks it and clicking Hindi unticks it, leaving only id 2. The test
        // expects that id saved as the preference and as 1:0,2:1,3:0 in the table.
        row(1).performClick();
        row(0).performClick();
        view(R.id.button_select_langauge).performClick();
        assertEquals("2", preferences.getString("LANGUAGE_DEFAULT"));
        assertEquals("1:0,2:1,3:0", DatabaseUtils.stringForQuery(new LanguageSelectionSaver(activity).getReadableDatabase(),
                "SELECT group_concat(id || ':' || selected) FROM languages", null));
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void failedLoadHidesListSelectDoesNothingAndBackCloses() throws Exception {
        // A 500 response should hide both the list and the loader, make Select a no-op, and leave
        // the stored preference 1 untouched.
        open("1", 500);
        assertEquals(false, view(R.id.selection_list).isShown() || view(R.id.simple_arc_loader_lang).isShown());
        view(R.id.button_select_langauge).performClick();
        assertEquals(false, activity.isFinishing());
        view(R.id.button_back_langauge).performClick();
        assertEquals(true, activity.isFinishing());
        assertEquals("1", preferences.getString("LANGUAGE_DEFAULT"));
    }
}
