/*
 * Fetches a record from the URL returned by the native getAPIUpdateKey, using a new Volley queue.
 * When the record says "yes", it shows a dialog that sends the user to the store. The response
 * callback fills pop and msg, then popup builds the dialog from pop[1] and msg, and startHandler
 * schedules a store launch 3 seconds later. isStop links the dialog button to that delayed task: a
 * tap before the delay runs out opens the store at once and cancels the automatic launch.
 */
package com.lanbetor.iplt20livescore.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanbetor.iplt20livescore.R;
import com.lanbetor.iplt20livescore.util.IPL20MyUtil;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class IPL20UpdateActivity extends AppCompatActivity {

    /**
     * Set only by the dialog button; read once by the delayed task in startHandler.
     */
    private boolean isStop;
    private Handler mHandler;
    String[] pop;
    String msg;

    static {
        System.loadLibrary("native-lib");
    }

    public native String getAPIUpdateKey();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout is set. On a network error this screen stays blank and shows the error toast.
        try {
            if (IPL20MyUtil.checkConnection(this)) {
                // Created on the main thread here, so the delayed task in startHandler runs on the
                // main thread.
                mHandler = new Handler();
                StringRequest stringRequest = new StringRequest(Request.Method.GET, getAPIUpdateKey(),
                        response -> {
                            try {
                                JSONObject object = new JSONObject(response);
                                // The dialog appears only when "success" is "yes". A missing key
                                // throws JSONException, and a record without button text or
                                // package an index exception; both are caught.
                                if (object.getString("success").equals("yes")) {
                                    // The record splits on "****": pop[0] holds the message after
                                    // its first colon (all of it when it has none), pop[1] is the
                                    // button text and pop[2] is the package. For example,
                                    // "m:Hi****Update****a.b" gives "Hi", "Update" and "a.b".
                                    pop = object.getJSONArray("data").getString(0).split(Pattern.quote("****"));
                                    msg = pop[0].substring(pop[0].indexOf(':') + 1);
                                    popup();
                                    startHandler();
                                }
                            } catch (JSONException | ArrayIndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                        }, error -> IPL20MyUtil.showToast(this, getResources().getString(R.string.some_error)));
                // Each onCreate builds its own request queue for this one request.
                RequestQueue requestQueue = Volley.newRequestQueue(this);
                requestQueue.add(stringRequest);

            } else {
                IPL20MyUtil.showToast(this, getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            e.printStackTrace();
            IPL20MyUtil.showToast(this, getResources().getString(R.string.some_error));
        }
    }

    public void popup() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.ipl20customalert, null);

        Button b = view.findViewById(R.id.button);
        TextView t = view.findViewById(R.id.textView);

        b.setText(pop[1]);
        // Back and outside taps can't close the dialog, and the button doesn't dismiss it either;
        // it only opens the store.
        mBuilder.setCancelable(false);
        t.setText(msg);

        b.setOnClickListener(v -> {
            isStop = true;
            goToMarket();
        });
        mBuilder.setView(view);
        mBuilder.show();
    }

    public void goToMarket() {
        Uri uri = Uri.parse("market://details?id=" + pop[2]);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pop[2]));
            startActivity(intent);
        }
    }

    public void startHandler() {
        // Fires once after 3000 ms and opens the store unless the button was tapped first. A tap
        // after the timer has fired opens the store again.
        mHandler.postDelayed(() -> {
            if (!isStop) {
                goToMarket();
            }
        }, 3000);
    }
}
