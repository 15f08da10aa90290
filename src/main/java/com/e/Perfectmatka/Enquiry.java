/*
 * Collects a name, email, mobile number and enquiry text, checks them in a fixed order, and posts
 * them with the stored user id to the contact-us endpoint. The click handler stops at the first
 * failed check and shows its message in a red Snackbar; apisubmitcontactus runs only when every
 * check passes. The reply's status and msg fields decide between a green and a red Snackbar, and
 * HTTP or network failures use the same red style. A single progress dialog covers the request and
 * is dismissed on each outcome.
 */
package com.e.Perfectmatka;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.e.Perfectmatka.Utility.Utility;
import com.e.Perfectmatka.networkcall.CommonUrl;
import com.e.Perfectmatka.networkcall.IGoogleApi;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Enquiry extends BaseActivity {

    LinearLayout mainrelay;
    ImageView imgback;

    EditText edtname, edtmobile, edtemail, edtenquiry;
    AppCompatButton btnnext;

    IGoogleApi mservice;
    ProgressDialog pDialog;
    SharedPreferences prefs;
    String userid;

    JsonObject internalObject1 = new JsonObject();

    String username, mobile, email,emailv;


    Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile(
            "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}"); //"+_-" counted as name


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry);

        mainrelay = findViewById(R.id.mainrelay);
        edtemail = findViewById(R.id.edtemail);
        edtname = findViewById(R.id.edtname);
        edtmobile = findViewById(R.id.edtmobile);
        edtenquiry = findViewById(R.id.edtenquiry);
        btnnext = findViewById(R.id.btnnext);


        imgback = findViewById(R.id.imgback);

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Created once and hidden immediately so apisubmitcontactus can show it for each
        // submission.
        pDialog = Utility.progressDialog(this);
        pDialog.dismiss();

        mservice = CommonUrl.getGoogleApi();
        // Reads session values saved in the MyPrf file; userid is sent with every enquiry and is
        // null if it was never stored.
        prefs = getSharedPreferences("MyPrf", MODE_PRIVATE);
        userid = prefs.getString("userid", null);
        username = prefs.getString("user_name", null);
        mobile = prefs.getString("mobile", null);
        email = prefs.getString("email", null);

        // Puts the cursor in the name field and asks the input method to open the keyboard for it.
        edtname.requestFocus();
        InputMethodManager imgr = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imgr.showSoftInput(edtname, InputMethodManager.SHOW_IMPLICIT);

        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The keyboard is closed before validation so it does not cover the Snackbar that
                // may follow.
                hideKeyboard();

                // Only this trimmed copy goes to the pattern test. The empty check below reads the
                // raw text, so an email of only spaces passes that check and then fails the
                // pattern.
                emailv=edtemail.getText().toString().trim();

                if (edtname.getText().toString().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(mainrelay, "Please enter your name",
                            Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                } else if (edtname.length() < 3) {
                    Snackbar snackbar = Snackbar.make(mainrelay, "Name must be of atleast 3 characters length",
                            Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                } else if (edtemail.getText().toString().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(mainrelay, "Please enter your email",
                            Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                } else if (!isValidEmail(emailv)) {
                    Snackbar snackbar = Snackbar.make(mainrelay, "Please enter a valid email address",
                            Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                } else if (edtmobile.getText().toString().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(mainrelay, R.string.errorPhone,
                            Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                } else if (edtmobile.getText().length() < 10) {
                    Snackbar snackbar = Snackbar.make(mainrelay, R.string.errorPhoneLength,
                            Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                } else if (edtenquiry.getText().toString().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(mainrelay, "Please enter your enquiry message",
                            Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                } else {
                    // Reached only when every earlier check passed, in the order name, email,
                    // mobile, enquiry.
                    apisubmitcontactus();
                }

            }
        });


    }


    /**
     * True only when the entire string fits EMAIL_ADDRESS_PATTERN, since matches() anchors both
     * ends; an empty string gives false.
     */
    public boolean isValidEmail(String emailstr) {
        return EMAIL_ADDRESS_PATTERN.matcher(emailstr).matches();
    }


    /**
     * Uses the focused view's window token to close the soft keyboard; when nothing has focus it
     * does nothing.
     */
    private void hideKeyboard() {
        // Check if no view has focus:
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Sends the trimmed field values, not the values read from preferences, together with the
     * stored user id.
     */
    private void apisubmitcontactus() {
        pDialog.show();
        final JsonObject internalObject = new JsonObject();
        internalObject.addProperty("app_key", "YOUR_APP_KEY");
        internalObject.addProperty("user_id", userid);
        internalObject.addProperty("user_name", edtname.getText().toString().trim());
        internalObject.addProperty("mobile",  edtmobile.getText().toString().trim());
        internalObject.addProperty("email",  edtemail.getText().toString().trim());
        internalObject.addProperty("enquiry", edtenquiry.getText().toString().trim());
        mservice
                .apisubmitcontactus(internalObject)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            try {
                                // The Gson body is turned back into text and reparsed with
                                // org.json so status and msg can be read with getString. A missing
                                // key raises JSONException, and the catch only closes the dialog.
                                JSONObject jsonObj = new JSONObject(new Gson().toJson(response.body()));
                                pDialog.dismiss();
                                // Success compares status as text with true; any other value,
                                // including false, takes the red branch and shows msg.
                                if (jsonObj.getString("status").equals("true")) {
                                    pDialog.dismiss();
                                    Snackbar snackbar = Snackbar.make(mainrelay,
                                            jsonObj.getString("msg"),
                                            Snackbar.LENGTH_LONG);
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(getResources().getColor(R.color.green));
                                    snackbar.show();
                                    // Only the message box is cleared; name, email and mobile stay
                                    // filled.
                                    edtenquiry.getText().clear();

                                } else {
                                    pDialog.dismiss();
                                    Snackbar snackbar = Snackbar.make(mainrelay,
                                            jsonObj.getString("msg"),
                                            Snackbar.LENGTH_LONG);
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                                    snackbar.show();
                                }


                            } catch (JSONException e) {
                                pDialog.dismiss();
                                e.printStackTrace();
                            }
                        } else {
                            // Code 500 gets the internal-server text, and every other error code,
                            // for example 404 or 422, gets the error404 string.
                            if (response.code() != 500)
                            {
                                pDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(mainrelay, R.string.error404, Snackbar.LENGTH_LONG);
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                                snackbar.show();
                            } else {
                                pDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(mainrelay, R.string.internalserver, Snackbar.LENGTH_LONG);
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                                snackbar.show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Runs when no HTTP reply is available, such as on a connection error or a
                        // body that cannot be converted, and also closes the dialog.
                        Snackbar snackbar = Snackbar.make(mainrelay, R.string.serverError, Snackbar.LENGTH_LONG);
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                        snackbar.show();
                        pDialog.dismiss();
                    }

                });


    }

}
