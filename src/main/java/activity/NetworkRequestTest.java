/*
 * Sends one POST request on startup and shows the raw response text in an EditText. onCreate locks
 * the screen to portrait, pads the root by the system-bar insets, builds the form parameters and
 * passes a callback to AppHttpRequestUtil. Only the success path updates the screen.
 */
package activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.garvira.ecdict.R;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.utils.AppHttpRequestUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class NetworkRequestTest extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        //设置屏幕竖着固定显示
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_network_request_test);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });


        //网络请求
        Map<String, String> params = new LinkedHashMap<>();
        // A LinkedHashMap keeps pageNo before pageSize when the parameters are iterated; both
        // values are strings, as the map type requires.
        params.put("pageNo", "1");
        params.put("pageSize", "5");

        EditText responseText = findViewById(R.id.networkEditText);
        // The full address is Cons.URL_BASE followed by the fixed path, and suc writes the
        // response string into the EditText unchanged.
        new AppHttpRequestUtil(this).post(Cons.URL_BASE + "/dict/openDict.json", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void fail(int code, String msg) {
            }
            @Override
            public void suc(String resp) {
                responseText.setText(resp);
            }
        });

    }
}
