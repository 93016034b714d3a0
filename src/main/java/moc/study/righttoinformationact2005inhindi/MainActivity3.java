/*
 * Shows one page of text from the sub-topic array chosen earlier and lets the user step to
 * neighbouring pages, copy the page or share it. onCreate reads the "mainid1" and "mainid2" extras
 * from MainActivity2 and loads the data<N>submenu array for that topic. It then counts this
 * opening in the shared "counter" preference and calls show(). show() is the single rendering
 * path: it reads catarray[mainid2], may show a StartApp ad, fades the text in and updates the page
 * counter. The next and previous buttons move mainid2, clamped to 0..length-1, and call show()
 * again.
 */
package moc.study.righttoinformationact2005inhindi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.StartAppAd;

public class MainActivity3 extends Activity{
    static final int MIN_DISTANCE = 150;

    String[] catarray;
    /**
     * mainid1 is the topic number. mainid2 is the current page index into catarray; the buttons
     * change it and show() reads it.
     */
    int mainid1,mainid2,count = 0;
    String summary;
    TextView tvDetails3,tvNumber3;
    ImageView ivNext,ivPrevious,ivCopy,ivShare;
    Animation animation;
    private float x1;
    private float x2;

    /**
     * Static and set in onCreate; the share text builds its store link from it.
     */
    public static String PACKAGE_NAME;
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main3);

        // The opening counter is kept under "editorkey" in the "counter" preferences file, which
        // MainActivity1 resets to 0.
        SharedPreferences prefs = getSharedPreferences("counter", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        // Read before this opening is counted, so the value is how many times this screen has
        // opened since MainActivity1 last reset it.
        int  openings =prefs.getInt("editorkey", 0);
        tvNumber3=findViewById(R.id.tvNumber3);
        animation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.fade_in);
        PACKAGE_NAME = getApplicationContext().getPackageName();
        ivNext = findViewById(R.id.ivNext);
        ivPrevious = findViewById(R.id.ivPrevious);


        ivShare=findViewById(R.id.ivShare);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickWhatsAppShare(v);
            }
        });
        ivCopy=findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text as displayed, after HTML parsing, not the raw markup held in
                // catarray.
                ClipData clip = ClipData.newPlainText("label", tvDetails3.getText());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(MainActivity3.this, "Copied to Clipboard", Toast.LENGTH_SHORT).show();
            }
        });

        // Buttons click events
        ivNext.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The index is incremented before the bound check. A press on the last page
                // therefore first goes one past it and is then clamped back with a toast. show()
                // still runs and redraws that last page.
                mainid2++;
                if(mainid2>catarray.length-1)
                {
                    mainid2 = catarray.length-1;
                    Toast.makeText(MainActivity3.this, "Last Page", Toast.LENGTH_SHORT).show();
                }
                show();

            }
        });

        ivPrevious.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern downward: on the first page mainid2 becomes -1, is reset to 0 with
                // a toast, and page 1 is drawn again.
                mainid2--;

                if(mainid2<0)
                {
                    Toast.makeText(MainActivity3.this, "First Page", Toast.LENGTH_SHORT).show();
                    mainid2=0;
                }


                show();

            }
        });

        // The button listeners above read mainid2 and catarray only when pressed, which happens
        // after onCreate has assigned both here.
        Bundle b = getIntent().getExtras();
        mainid1 = b.getInt("mainid1");
        mainid2 = b.getInt("mainid2");

        tvDetails3 = findViewById(R.id.tvDetails3);

        // Uses the same 0..18 mapping as MainActivity2. mainid2 is a row position in data<N>menu
        // and is used as a page index in data<N>submenu, so the two arrays must keep the same
        // order.
        switch (mainid1) {
            case 0:
                catarray = getResources().getStringArray(R.array.data0submenu);
                break;
            case 1:
                catarray = getResources().getStringArray(R.array.data1submenu);
                break;
            case 2:
                catarray = getResources().getStringArray(R.array.data2submenu);
                break;
            case 3:
                catarray = getResources().getStringArray(R.array.data3submenu);
                break;
            case 4:
                catarray = getResources().getStringArray(R.array.data4submenu);
                break;
            case 5:
                catarray = getResources().getStringArray(R.array.data5submenu);
                break;
            case 6:
                catarray = getResources().getStringArray(R.array.data6submenu);
                break;
            case 7:
                catarray = getResources().getStringArray(R.array.data7submenu);
                break;
            case 8:
                catarray = getResources().getStringArray(R.array.data8submenu);
                break;
            case 9:
                catarray = getResources().getStringArray(R.array.data9submenu);
                break;
            case 10:
                catarray = getResources().getStringArray(R.array.data10submenu);
                break;
            case 11:
                catarray = getResources().getStringArray(R.array.data11submenu);
                break;
            case 12:
                catarray = getResources().getStringArray(R.array.data12submenu);
                break;
            case 13:
                catarray = getResources().getStringArray(R.array.data13submenu);
                break;
            case 14:
                catarray = getResources().getStringArray(R.array.data14submenu);
                break;
            case 15:
                catarray = getResources().getStringArray(R.array.data15submenu);
                break;
            case 16:
                catarray = getResources().getStringArray(R.array.data16submenu);
                break;
            case 17:
                catarray = getResources().getStringArray(R.array.data17submenu);
                break;
            case 18:
                catarray = getResources().getStringArray(R.array.data18submenu);
                break;




            default:
                break;
        }



        // Show an ad on every third opening of this screen
        if(openings%3==0&&openings!=0) {
            StartAppAd.showAd(this);
        }
        openings++;
        // commit() stores the new count synchronously, before the page is drawn.
        editor.putInt("editorkey",openings);
        editor.commit();
        show();

    }
    /**
     * Builds a plain-text send intent holding a store link for this package plus the current page
     * text, and restricts it to the package checked below. getPackageInfo throws
     * NameNotFoundException when that package is absent. In that case the intent is never started
     * and a toast is shown instead.
     */
    public void onClickWhatsAppShare(final View view) {
        PackageManager pm = getPackageManager();
        try {

            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");
            String text = "Read More From \nhttps://play.google.com/store/apps/details?id="+PACKAGE_NAME+"\n\n"+tvDetails3.getText().toString();

            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            //Check if package exists or not. If not then code
            //in catch block will be called
            waIntent.setPackage("com.whatsapp");

            waIntent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(waIntent, "Share with"));

        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT)
                    .show();

        }
    }

    /**
     * Reads catarray, mainid2, tvDetails3, tvNumber3 and animation, so it must run after onCreate
     * has set them all. It is called at the end of onCreate and after every button press.
     */
    void show() {
        summary=catarray[mainid2];
        // Show an ad on every third page
        if(mainid2%3==0&&mainid2!=0) {
            StartAppAd.showAd(this);
        }
        tvDetails3.startAnimation(animation);
        tvDetails3.setText(Html.fromHtml(summary));
        // The counter is 1-based: index 0 of a 12-entry array reads 1/12, and the last index reads
        // 12/12.
        tvNumber3.setText((mainid2+1)+"/"+catarray.length);

    }

}
