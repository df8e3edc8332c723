// Stand-in for Firebase Realtime Database's one-shot read (Query.get) run on the repo.
package i4;

import androidx.room.z_2;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.core.Repo;

import data.Snapshot;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import v4.IndexedNode;

/** Completes the source with the ref's data from the JSON file named by system property database.json. */
public final class d_2 implements Runnable {
    private final Repo repo;
    private final DatabaseReference ref;
    private final z2.d_2 source;

    public d_2(Repo repo, DatabaseReference ref, z2.d_2 source, Repo loop) {
        this.repo = repo;
        this.ref = ref;
        this.source = source;
    }

    @Override
    public final void run() {
        // Fails at once when offline, where Firebase first returns any locally cached value for
        // the query.
        if (!repo.online) {
            source.a.e(new DatabaseException("Client is offline"));
            return;
        }
        try {
            // Reads the whole tree from a local JSON file on every run, where Firebase fetches the
            // query's value from its server.
            String text = new String(Files.readAllBytes(Paths.get(System.getProperty("database.json", "stubs/database.json"))),
                    StandardCharsets.UTF_8);
            DataSnapshot root = new DataSnapshot(new IndexedNode(new Snapshot(value(new JSONObject(text)))));
            new z_2(13, source, root.child(ref.path.a)).run();
        } catch (IOException | JSONException error) {
            source.a.e(new DatabaseException("Firebase Database error: " + error));
        }
    }

    /** Objects become maps, arrays lists, integers Long; null is absent. */
    private static Object value(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, value(((JSONObject) json).get(key)));
            }
            map.values().removeIf(Objects::isNull);
            return map;
        }
        if (json instanceof JSONArray) {
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(value(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json instanceof Integer ? (Object) ((Integer) json).longValue() : json;
    }
}
