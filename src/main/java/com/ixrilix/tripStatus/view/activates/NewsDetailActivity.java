/*
 * Shows one news item: the "detail" text and an optional "img" URL are taken from the launching
 * intent, and the back arrow finishes the activity. The stored "language" decides how the text is
 * shown and which way the arrow points.
 */
package com.ixrilix.tripStatus.view.activates;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrilix.tripStatus.R;
import com.ixrilix.tripStatus.utils.TripStatusPreferences;
import com.squareup.picasso.Picasso;

public class NewsDetailActivity extends AppCompatActivity {


    private TextView tvNewsDetail;
    private String img;

    private ImageView imgBack, img1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        initiateUi();
    }

    private void initiateUi() {
        tvNewsDetail = findViewById(R.id.tv_news_detail);
        imgBack = findViewById(R.id.imgBack);

        img1 = findViewById(R.id.imgnew);

        // Starts empty so the text can still be set when the intent carries no extras.
        String strDetail = "";

        if (getIntent().getExtras() != null) {
            strDetail = getIntent().getExtras().getString("detail");
            img = getIntent().getExtras().getString("img");
        }

        // For "ar" the arrow is turned 180 degrees and the text is shown as is. For "en" the
        // rotation of 360 degrees matches no rotation, and the text is parsed as HTML so its tags
        // render. Any other value leaves the text unset.
        if (TripStatusPreferences.getUnit("language", this).equalsIgnoreCase("ar")) {
            imgBack.setRotation(180);
            tvNewsDetail.setText(strDetail);
        } else if (TripStatusPreferences.getUnit("language", this).equalsIgnoreCase("en")) {
            imgBack.setRotation(360);

            tvNewsDetail.setText(Html.fromHtml(strDetail));
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The image is loaded only when a non-empty URL was passed, with the launcher icon shown
        // while it loads.
        if (!TextUtils.isEmpty(img)) {
            Picasso.get().load(img).placeholder(R.mipmap.ic_launcher).into(img1);
        }
    }


}
