/*
 * Shows a battle field screen built from a fixed game state rather than live data. In onCreate the
 * activity inflates its layout, finds the BattleFieldView, parses an embedded JSON document with
 * Gson into Game.Callback, and passes the contained game to the view. All of this runs in order
 * after setContentView, so the view exists before it gets any data.
 */
package ru.fenranor.lingo.game.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;

import com.google.gson.Gson;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.game.model.Game;
import ru.fenranor.lingo.game.view.BattleFieldView;

@Deprecated
public class BattleFieldActivityOld extends AppCompatActivity {

	/**
	 * Log tag taken from the class's simple name, so it follows a rename of the class.
	 */
	private static final String TAG = BattleFieldActivityOld.class.getSimpleName();

	/**
	 * Assigned once in onCreate and not read anywhere else in this class.
	 */
	private BattleFieldView battleFieldView;

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before findViewById. Without the inflated layout the lookup finds nothing, and
		// the setGame call below would throw a NullPointerException.
		setContentView(R.layout.activity_battle_field);
		// Logs at error level with an empty message. It only marks that onCreate ran.
		Log.e(TAG, "onCreate: ");

		// The cast assumes the layout's battleFieldView id belongs to a BattleFieldView. Any other
		// view type there throws a ClassCastException.
		battleFieldView = (BattleFieldView) findViewById(R.id.battleFieldView);

		// The JSON holds a top-level "game" object and a "success_id". The game object contains
		// two users, playlist, card_modes, status, a slides array where each slide has
		// translations in two languages, a game_id and start/finish times. Its keys must match the
		// Gson mapping of Game.Callback.
		String json_from_eros = "{\"game\":{\"users\":[{\"user_rating\":3,\"game_token\":\"57a4525d70351b8a4a5f244c\",\"geo\":{\"country_code\":\"ru\",\"country_name\":\"Russia\"},\"updated_at\":\"2016-08-18T09:39:03.086Z\",\"total_score\":3071,\"user_name\":\"user 3\",\"game_level\":5.031659854308054,\"loose\":21,\"lingo_ver\":1465240273,\"user_id\":\"15085\",\"_id\":\"57a4525d70351b8a4a5f244c\",\"created_at\":\"2016-08-05T08:46:21.145Z\",\"user_language\":1,\"status\":6,\"match_score\":0,\"dict_language\":2,\"wins\":15},{\"status\":6,\"geo\":{\"country_code\":\"gb\",\"country_name\":\"UK\"},\"isBot\":true,\"dict_language\":2,\"user_language\":1,\"total_score\":0,\"wins\":0,\"loose\":0,\"match_score\":0,\"game_token\":\"b_GQnpNUSXuA10E49\",\"user_name\":\"Sean\",\"user_pick\":\"https:\\/\\/static.botimages.example:3031\\/bots\\/4.jpg\",\"game_level\":1}],\"playlist\":\"35\",\"card_modes\":\"55532455\",\"status\":3,\"slides\":[{\"_id\":\"7526\",\"filename\":\"07526.jpg\",\"_level\":\"1\",\"_priority\":\"7526\",\"translations\":[{\"_language\":\"2\",\"_slide\":\"7526\",\"name\":\"Monday\",\"transcription\":\"[\u02c8m\u028cnde\u026a]\"},{\"_language\":\"1\",\"_slide\":\"7526\",\"name\":\"\u043f\u043e\u043d\u0435\u0434\u0435\u043b\u044c\u043d\u0438\u043a\",\"transcription\":\"[p\u0259n\u02b2\u026ad\u02b2\u02c8el\u02b2n\u02b2\u026ak]\"}]},{\"_id\":\"7548\",\"filename\":\"07548.jpg\",\"_level\":\"1\",\"_priority\":\"7548\",\"translations\":[{\"_language\":\"2\",\"_slide\":\"7548\",\"name\":\"winter\",\"transcription\":\"[\u02c8w\u026ant\u0259]\"},{\"_language\":\"1\",\"_slide\":\"7548\",\"name\":\"\u0437\u0438\u043c\u0430\",\"transcription\":\"[z\u02b2\u026am\u02c8a]\"}]},{\"_id\":\"7544\",\"filename\":\"07544.jpg\",\"_level\":\"1\",\"_priority\":\"7544\",\"translations\":[{\"_language\":\"2\",\"_slide\":\"7544\",\"name\":\"October\",\"transcription\":\"[\u0252k\u02c8t\u0259\u028ab\u0259]\"},{\"_language\":\"1\",\"_slide\":\"7544\",\"name\":\"\u043e\u043a\u0442\u044f\u0431\u0440\u044c\",\"transcription\":\"[\u0250kt\u02b2\u02c8\u00e6br\u02b2]\"}]},{\"_id\":\"7538\",\"filename\":\"07538.jpg\",\"_level\":\"1\",\"_priority\":\"7538\",\"translations\":[{\"_language\":\"2\",\"_slide\":\"7538\",\"name\":\"April\",\"transcription\":\"[\u02c8e\u026apr\u0259l]\"},{\"_language\":\"1\",\"_slide\":\"7538\",\"name\":\"\u0430\u043f\u0440\u0435\u043b\u044c\",\"transcription\":\"[\u0250pr\u02b2\u02c8el\u02b2]\"}]},{\"_id\":\"7539\",\"filename\":\"07539.jpg\",\"_level\":\"1\",\"_priority\":\"7539\",\"translations\":[{\"_language\":\"2\",\"_slide\":\"7539\",\"name\":\"May\",\"transcription\":\"[me\u026a]\"},{\"_language\":\"1\",\"_slide\":\"7539\",\"name\":\"\u043c\u0430\u0439\",\"transcription\":\"[m\u02c8aj]\"}]},{\"_id\":\"7546\",\"filename\":\"07546.jpg\",\"_level\":\"1\",\"_priority\":\"7546\",\"translations\":[{\"_language\":\"2\",\"_slide\":\"7546\",\"name\":\"December\",\"transcription\":\"[d\u026a\u02c8s\u025bmb\u0259]\"},{\"_language\":\"1\",\"_slide\":\"7546\",\"name\":\"\u0434\u0435\u043a\u0430\u0431\u0440\u044c\",\"transcription\":\"[d\u02b2\u026ak\u02c8abr\u02b2]\"}]},{\"_id\":\"7551\",\"filename\":\"07551.jpg\",\"_level\":\"1\",\"_priority\":\"7551\",\"translations\":[{\"_language\":\"2\",\"_slide\":\"7551\",\"name\":\"autumn\",\"transcription\":\"[\u02c8\u0254\u02d0t\u0259m]\"},{\"_language\":\"1\",\"_slide\":\"7551\",\"name\":\"\u043e\u0441\u0435\u043d\u044c\",\"transcription\":\"[\u02c8os\u02b2\u026an\u02b2]\"}]},{\"_id\":\"7549\",\"filename\":\"07549.jpg\",\"_level\":\"1\",\"_priority\":\"7549\",\"translations\":[{\"_language\":\"2\",\"_slide\":\"7549\",\"name\":\"spring\",\"transcription\":\"[spr\u026a\u014b]\"},{\"_language\":\"1\",\"_slide\":\"7549\",\"name\":\"\u0432\u0435\u0441\u043d\u0430\",\"transcription\":\"[v\u02b2\u026asn\u02c8a]\"}]}],\"game_id\":\"p5N3asedhpQlVtW\",\"start_at\":\"2016-08-18T09:39:18.540Z\",\"finish_at\":\"2016-08-18T09:39:18.541Z\"},\"success_id\":\"success_1471513158542\"}";
		// Gson ignores JSON keys that have no matching field and leaves unmatched fields at their
		// defaults. Malformed JSON throws here and aborts onCreate.
		Game.Callback game = new Gson().fromJson(json_from_eros, Game.Callback.class);

		// Only the parsed game reaches the view. The success_id is read but dropped, and the
		// second argument is passed as null.
		battleFieldView.setGame(game.game, null);
	}
}
