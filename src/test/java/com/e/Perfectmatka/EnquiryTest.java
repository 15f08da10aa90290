/*
 * Drives the enquiry form: each submit fills the four fields, taps next and reads the snackbar. It
 * checks the order of the validation messages and, for a valid form, the JSON posted to
 * apisubmitcontactus.
 */
package com.e.Perfectmatka;

import static com.e.Perfectmatka.Backend.await;
import static com.e.Perfectmatka.Backend.snackbarText;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EnquiryTest {

    @Rule
    public Backend backend = new Backend();

    private String submit(Enquiry activity, String name, String email, String mobile, String enquiry) {
        activity.edtname.setText(name);
        activity.edtemail.setText(email);
        activity.edtmobile.setText(mobile);
        activity.edtenquiry.setText(enquiry);
        activity.btnnext.performClick();
        // Returns once the dialog is not showing, so a rejected form and a finished request both
        // end the wait.
        await(() -> !activity.pDialog.isShowing());
        return snackbarText(activity);
    }

    @Test
    public void theFirstFailingFieldIsShownAndNothingIsSent() {
        Enquiry activity = Robolectric.buildActivity(Enquiry.class).setup().get();

        // Checks run name, email, phone, then enquiry, and only the first failing one is shown. A
        // two-letter name fails the length check before the empty email is looked at.
        assertEquals("Please enter your name", submit(activity, "", "", "", ""));
        assertEquals("Name must be of atleast 3 characters length", submit(activity, "Ra", "", "", ""));
        assertEquals("Please enter your email", submit(activity, "Ravi", "", "", ""));
        // The email without a domain suffix is rejected; the full one on the next line passes.
        assertEquals("Please enter a valid email address", submit(activity, "Ravi", "ravi@mail", "", ""));
        assertEquals(activity.getString(R.string.errorPhone), submit(activity, "Ravi", "ravi@mail.com", "", ""));
        // A five-digit number fails the length check; the ten-digit one passes.
        assertEquals(activity.getString(R.string.errorPhoneLength), submit(activity, "Ravi", "ravi@mail.com", "98765", ""));
        assertEquals("Please enter your enquiry message", submit(activity, "Ravi", "ravi@mail.com", "9876543210", ""));
        // No failing step may reach the server.
        assertEquals(0, backend.server.getRequestCount());
    }

    @Test
    public void aValidFormIsSentWithTheUserIdAndOnlyTheEnquiryIsCleared() throws Exception {
        // commit() writes synchronously, so the user id is stored before the screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrf", Context.MODE_PRIVATE)
                .edit().putString("userid", "42").commit();
        backend.answer("apisubmitcontactus", "{\"status\":\"true\",\"msg\":\"Enquiry received\"}");
        Enquiry activity = Robolectric.buildActivity(Enquiry.class).setup().get();

        // Spaces around the inputs check that values are trimmed before sending.
        assertEquals("Enquiry received", submit(activity, " Ravi ", "ravi@mail.com ", "9876543210", " When? "));

        JsonObject sent = JsonParser.parseString(backend.server.takeRequest().getBody().readUtf8()).getAsJsonObject();
        assertEquals("42", sent.get("user_id").getAsString());
        assertEquals("Ravi", sent.get("user_name").getAsString());
        assertEquals("ravi@mail.com", sent.get("email").getAsString());
        assertEquals("9876543210", sent.get("mobile").getAsString());
        assertEquals("When?", sent.get("enquiry").getAsString());
        // After success only the enquiry field is emptied; the name keeps its untrimmed text.
        assertEquals("", activity.edtenquiry.getText().toString());
        assertEquals(" Ravi ", activity.edtname.getText().toString());
    }
}
