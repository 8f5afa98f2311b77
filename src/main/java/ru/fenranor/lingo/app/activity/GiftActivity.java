/*
 * Purchase offer screen. onCreate shows a wait dialog and creates a BillingProcessor on a
 * background task. When billing initializes, checkPurchaseData fills price, oldPrice and unit from
 * the details of Consts.TOKEN. After that, on the UI thread, the dialog is dismissed and initUI
 * builds the animations, the buy button and a one-page pager. The pager's fragment copies those
 * price fields when it is created, so they must be filled before initUI sets the adapter. A
 * billing error closes the screen. A purchase result is passed to the processor, and RESULT_OK
 * finishes the activity. Otherwise the result stays RESULT_CANCELED.
 */
package ru.fenranor.lingo.app.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.model.Consts;
import ru.fenranor.lingo.R;

public class GiftActivity extends BaseActivity {
    private static final String TAG = GiftActivity.class.toString();
    /**
     * Shared between onPreExecute and the billing callbacks; each callback dismisses it and sets
     * it to null.
     */
    private ProgressDialog waitDialog;
    private BillingProcessor billingProcessor;
    /**
     * These stay empty strings when the token is null or has no details, and the fragment then
     * shows empty price text.
     */
    private String price = "";
    private String oldPrice = "";
    private String unit = "";

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    private ImageView imageViewDot1;
    private ImageView imageViewDot2;
    private ImageView imageViewDot3;

    private Button button;
    private ImageView imageClose;
    private ImageView imageViewGift;
    private ImageView imageViewGiftSHadow;

    /**
     * Drives the delayed and repeating button and gift animations in initUI.
     */
    final Handler handler = new Handler();

    /**
     * Whole values are printed without a fraction: 298.0 gives "298", 199.98 gives "199.98".
     * String.format uses the default locale.
     */
    public static String fmt(double d) {
        if (d == (long) d) {
            return String.format("%d", (long) d);
        } else {
            return String.format("%s", d);
        }
    }

    /**
     * Reads the SKU details of Consts.TOKEN through the billing processor into the three price
     * fields. With a null token or no details, it only logs.
     */
    private void checkPurchaseData() {
        if (Consts.TOKEN == null) {
            Log.w(TAG, "checkPurchaseData: token is null!!");
        } else {
            Log.w(TAG, "checkPurchaseData: " + Consts.TOKEN);
            SkuDetails sd = Consts.TOKEN.getDetails(billingProcessor);
            if (sd == null) {
                Log.w(TAG, "no purchase detail for " + Consts.TOKEN);
            } else {
                price = sd.priceText;
                // Below API 21 a trailing ruble sign is swapped for a text abbreviation; replace
                // swaps every occurrence in the string, not only the last.
                if (Build.VERSION.SDK_INT < 21 && price.substring(price.length() - 1).equals("₽")) {
                    price = price.replace("₽", "руб.");
                }
                // The crossed-out price is twice the real one: a priceValue of 149.0 gives "298",
                // and 99.99 gives "199.98".
                oldPrice = fmt(sd.priceValue * 2);
                unit = sd.currency;
            }
        }
    }

    private void initBillingProcessor() {
        // No license key is passed. Callbacks may arrive off the UI thread, so the UI work below
        // is posted with runOnUiThread.
        billingProcessor = new BillingProcessor(this, null, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String s, TransactionDetails transactionDetails) {

            }

            @Override
            public void onPurchaseHistoryRestored() {

            }

            @Override
            public void onBillingError(int i, Throwable throwable) {
                // On a billing error the wait dialog is closed and the screen finishes without
                // building the UI.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (waitDialog != null)
                            waitDialog.dismiss();
                        waitDialog = null;
                        finish();
                    }
                });
            }

            @Override
            public void onBillingInitialized() {
                // The prices are filled before initUI is posted, so the pager fragment created
                // there receives them.
                checkPurchaseData();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (waitDialog != null && waitDialog.isShowing())
                            waitDialog.dismiss();
                        waitDialog = null;

                        initUI();
                    }
                });
            }
        });
    }

    private void initUI() {
        // The same resources are loaded twice so the gift and its shadow, and the button and the
        // gift, each get their own Animation instance to run and listen to.
        final Animation animFadeIn = AnimationUtils.loadAnimation(this, R.anim.gift_zoom_and_fade_in);
        final Animation animShadowFadeIn = AnimationUtils.loadAnimation(this, R.anim.gift_zoom_and_fade_in);
        final Animation animRotateText = AnimationUtils.loadAnimation(this, R.anim.gift_rotate);
        final Animation animRotateImage = AnimationUtils.loadAnimation(this, R.anim.gift_rotate);

        imageViewGift = (ImageView) findViewById(R.id.imageViewGift);
        imageViewGiftSHadow = (ImageView) findViewById(R.id.imageGiftShadow);
        button = (Button) findViewById(R.id.button);
        imageClose = (ImageView) findViewById(R.id.imageViewClose);

        // Cancelled is the default result; only a successful purchase result leads to finishing
        // through onActivityResult.
        setResult(Activity.RESULT_CANCELED);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryToPurchase();
            }
        });

        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

        animFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Log.d(TAG, "run() onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.d(TAG, "run() onAnimationEnd");
                // Starting 4.5 s after the gift fade-in ends, the runnable rotates the button and
                // reposts itself, so the rotation repeats every 4.5 s while the handler keeps it
                // queued.
                final long duration = 4500;
                // repeat the button animation periodically
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        button.startAnimation(animRotateText);
                        handler.postDelayed(this, duration);
                    }
                }, duration);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Log.d(TAG, "run() onAnimationRepeat");
            }
        });

        animRotateImage.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animRotateText.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Each time the button rotation starts, the gift image rotates 1000 ms later, so
                // the image follows the text by one second on every cycle.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imageViewGift.startAnimation(animRotateImage);
                    }
                }, 1000);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.d(TAG, "run() onAnimationEnd");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Log.d(TAG, "run() onAnimationRepeat");
            }
        });

        // Posting to the view starts the fade-ins after the view has been attached, rather than
        // during this layout pass.
        imageViewGift.post(new Runnable() {
            @Override
            public void run() {
                imageViewGift.startAnimation(animFadeIn);
                imageViewGiftSHadow.startAnimation(animShadowFadeIn);
            }
        });

        // The adapter is created here, after the prices are known, because getItem reads the
        // activity's price fields.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        imageViewDot1 = (ImageView) findViewById(R.id.imageView);
        imageViewDot2 = (ImageView) findViewById(R.id.imageView2);
        imageViewDot3 = (ImageView) findViewById(R.id.imageView3);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // All three dots are reset to the inactive drawable, then the one at the selected
                // position is highlighted. The position indexes this three-item list directly.
                List<ImageView> imageViews = new ArrayList<>();
                imageViews.add(imageViewDot1);
                imageViews.add(imageViewDot2);
                imageViews.add(imageViewDot3);

                for (ImageView imageView :
                        imageViews) {
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.gift_dot));

                }

                imageViews.get(position).setImageDrawable(getResources().getDrawable(R.drawable.gift_dot_active));

                if (position == 2) {
                    final Animation anim = AnimationUtils.loadAnimation(GiftActivity.this, R.anim.gift_bounce);
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            Log.d(TAG, "addOnPageChangeListener() setAnimationListener() onAnimationEnd() ");


                            // not animate image, animate text
                            Animation a = AnimationUtils.loadAnimation(GiftActivity.this, R.anim.gift_rotate);

                            button.startAnimation(a);

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });

                    Log.d(TAG, "addOnPageChangeListener() startAnimation(anim)");
                } else {
                    // For any page other than the third, the gift image is hidden.
                    imageViewGift.setVisibility(View.INVISIBLE);
                }
            }


        });
    }

    /**
     * Does nothing until the billing processor exists and reports that it is initialized; a tap on
     * the buy button before then is dropped.
     */
    private void tryToPurchase() {
        if (billingProcessor == null || !billingProcessor.isInitialized())
            return;

        Consts.TOKEN.purchase(GiftActivity.this, billingProcessor);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The processor sees the result first, so it can complete a purchase flow it started
        // before this activity acts on the result code.
        billingProcessor.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK closes the screen; any other code leaves the offer open.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gift);
        Log.e(TAG, "onCreate: ");

        // onPreExecute runs on the UI thread and shows the cancelable wait dialog before the
        // background step creates the processor. The serial executor runs this task in turn with
        // other tasks on that executor.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                initBillingProcessor();
                return null;
            }

            @Override
            protected void onPreExecute() {
                waitDialog = new ProgressDialog(GiftActivity.this);
                waitDialog.setTitle(getString(R.string.update));
                waitDialog.setMessage(getString(R.string.please_wait));
                waitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                waitDialog.setCancelable(true);
                waitDialog.show();
            }
        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    @Override
    protected void onDestroy() {
        // The processor exists only once the background step has run, so it is released only if it
        // was created.
        if (billingProcessor != null) {
            billingProcessor.release();
        }
        super.onDestroy();
    }

    /**
     * Shows a single page. getItem always returns the fragment_gift_3 layout with whatever the
     * price fields hold at the moment the page is created.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                default:
                    return PlaceholderFragment.newInstance(R.layout.fragment_gift_3, price, oldPrice, unit);
            }
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Pages have no titles.
            return null;
        }
    }

    /**
     * Values travel in the arguments bundle, and the empty public constructor is kept, so the
     * framework can recreate the fragment with the same layout and prices.
     */
    public static class PlaceholderFragment extends Fragment {

        private static final String ARG_LAYOUT = "layout";
        private static final String ARG_PRICE = "price";
        private static final String ARG_OLD = "old";
        private static final String ARG_UNIT = "unit";

        public static PlaceholderFragment newInstance(int layout, String price, String old, String unit) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_LAYOUT, layout);
            args.putString(ARG_PRICE, price);
            args.putString(ARG_OLD, old);
            args.putString(ARG_UNIT, unit);

            fragment.setArguments(args);
            return fragment;
        }

        public PlaceholderFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            Log.d(TAG, "onCreateView");
            // The layout id and the three strings come only from the arguments set in newInstance.
            int layout = getArguments().getInt(ARG_LAYOUT);
            String price = getArguments().getString(ARG_PRICE);
            String old = getArguments().getString(ARG_OLD);
            String unit = getArguments().getString(ARG_UNIT);

            View rootView = inflater.inflate(layout, container, false);
            Animation animBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_text_fade_in);
            Animation animImage = AnimationUtils.loadAnimation(getActivity(), R.anim.gift_zoom_and_fade_in);

            // The bottom text starts 200 ms after it is started and the image 700 ms after, so
            // they appear one after the other.
            animBottom.setStartOffset(200);
            animImage.setStartOffset(700);

            TextView textViewPriceNew = (TextView) rootView.findViewById(R.id.textViewPriceNew);
            TextView textViewPriceOld = (TextView) rootView.findViewById(R.id.textViewPriceOld);
            TextView textViewUnit = (TextView) rootView.findViewById(R.id.textViewUnit);
            ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
            TextView textViewBottom = (TextView) rootView.findViewById(R.id.textViewBottom);

            // Each view is null-checked, so layouts that lack some of these ids still inflate and
            // show what they have.
            if (textViewPriceNew != null) {
                textViewPriceNew.setText(price);
            }
            if (textViewPriceOld != null) {
                textViewPriceOld.setText(old);
                // The doubled price is shown struck through by adding the flag to the existing
                // paint flags.
                textViewPriceOld.setPaintFlags(textViewPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            if (textViewUnit != null) {
                textViewUnit.setText(unit);
            }

            ImageView ig = (ImageView) rootView.findViewById(R.id.imageViewGift1);

            // Layouts that contain imageViewGift1 get the entry animation. That image is hidden,
            // the title and the price block fade with one shared alpha animation, and the bottom
            // text and the image follow with their offsets.
            if (ig != null) {
                Log.d(TAG, "if(ig != null)");
                ig.setVisibility(View.INVISIBLE);

                TextView textViewTitle2 = (TextView)rootView.findViewById(R.id.textViewTitle2);
                LinearLayout layoutPrice = (LinearLayout)rootView.findViewById(R.id.layoutPrice);

                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.gift_alpha);

                textViewTitle2.startAnimation(anim);
                layoutPrice.startAnimation(anim);

                textViewBottom.startAnimation(animBottom);
                imageView.startAnimation(animImage);


            }


            return rootView;
        }
    }
}
