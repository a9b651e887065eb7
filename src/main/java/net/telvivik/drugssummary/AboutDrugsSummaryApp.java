/*
 * Shows a static about screen for the app: onCreate inflates the layout, binds five text views,
 * fills them from string resources and makes a card start an email to the app's contact address
 * through CheckData.setToEmail. The fields stay null until the findViewById calls run, so
 * setTextAboutDrugsSummary must follow them.
 */
package net.telvivik.drugssummary;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import net.telvivik.drugssummary.check.CheckData;

public class AboutDrugsSummaryApp extends AppCompatActivity {

    private TextView textTitleAboutDrugsSummary;
    private TextView textPostAboutDrugsSummary;
    private TextView textSandEmailAboutDrugsSummary;
    private TextView textEmailAboutDrugsSummary;
    private TextView textEndAboutDrugsSummary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_drugs_summary_app);

        textTitleAboutDrugsSummary = findViewById(R.id.textTitleAboutDrugsSummaryId);
        textPostAboutDrugsSummary = findViewById(R.id.textPostAboutDrugsSummaryId);
        textSandEmailAboutDrugsSummary = findViewById(R.id.textSandEmailAboutDrugsSummaryId);
        textEmailAboutDrugsSummary = findViewById(R.id.textEmailAboutDrugsSummaryId);
        textEndAboutDrugsSummary = findViewById(R.id.textEndAboutDrugsSummaryId);

        CardView cardSandByEmailAboutDrugsSummary = findViewById(R.id.cardSandByEmailAboutDrugsSummaryId);

        setTextAboutDrugsSummary();

        // Each tap calls setSendEmail, passing this activity as the context.
        cardSandByEmailAboutDrugsSummary.setOnClickListener(view -> setSendEmail());
    }

    private void setTextAboutDrugsSummary() {
        textTitleAboutDrugsSummary.setText(getString(R.string.app_name));
        textPostAboutDrugsSummary.setText(getString(R.string.about_drugs_summary));
        textSandEmailAboutDrugsSummary.setText(getString(R.string.contact_email_us));
        textEmailAboutDrugsSummary.setText((getString(R.string.email_app)));
        textEndAboutDrugsSummary.setText(getString(R.string.end_about));
    }

    private void setSendEmail() {
        // Reads the same email_app resource that is shown in textEmailAboutDrugsSummary, so the
        // displayed and the sent address always match.
        CheckData.setToEmail(this,getString(R.string.email_app));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Ends this activity explicitly after the default back handling has run.
        finish();
    }
}
