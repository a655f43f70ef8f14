/*
 * Three-slide intro tour built on AppIntro. onCreate adds the save, read and share slides, sets
 * the bar and separator colours, and hides the status bar and skip button. Done finishes,
 * returning to whatever started the tour, while skip starts MainActivity.
 */
package mp.mp4u.beststatus;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;

public class MyIntro extends AppIntro {
    @Override
    public void setNavBarColor(int navBarColor) {
        super.setNavBarColor(navBarColor);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addSlide(AppIntroFragment.newInstance("Save Status",getString(R.string.savemsg), R.drawable.swiperight, ContextCompat.getColor(getApplicationContext(),R.color.md_purple_500)));
        addSlide(AppIntroFragment.newInstance("Read Status",getString(R.string.readmsg), R.drawable.swipeleft2, ContextCompat.getColor(getApplicationContext(),R.color.md_green_600)));
        addSlide(AppIntroFragment.newInstance("Share Status",getString(R.string.sharemsg), R.drawable.share, ContextCompat.getColor(getApplicationContext(),R.color.md_teal_500)));

        setBarColor(Color.parseColor("#3F51B5"));
        setSeparatorColor(Color.parseColor("#2196F3"));
        showStatusBar(false);
        showSkipButton(false);

        // Each call sets the pager's page transformer, and a ViewPager holds only one, so the last
        // one, the depth animation, is the one in effect.
        setFadeAnimation();
        setZoomAnimation();
        setFlowAnimation();
        setSlideOverAnimation();
        setDepthAnimation();
    }

    @Override
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }

    @Override
    public void onNextPressed() {
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);


          startActivity(new Intent(MyIntro.this,MainActivity.class));

    }

    @Override
    public void onDonePressed() {
        // Finishing returns to the activity that launched the tour, such as QuotesActivity on its
        // first start.
        finish();
    }
    @Override
    public void onSlideChanged() {
    }
}
