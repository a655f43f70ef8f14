/*
 * Small working replacement for the AppIntro library in its androidx form (the served 4.1.0 is
 * built on the old support library): only the members that the app calls. See README, "Stand-ins".
 */
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the slides that the subclass adds, above a bar of skip, next and done; done shows
 * on the last slide in place of next.
 */
public abstract class AppIntro extends AppCompatActivity {
    private final List<Fragment> slides = new ArrayList<>();
    private ViewPager pager;
    private FragmentPagerAdapter pagerAdapter;
    private View separator;
    private LinearLayout bar;
    private Button skip, next, done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return slides.get(position);
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        };
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            int current;

            @Override
            public void onPageSelected(int position) {
                onSlideChanged(slides.get(current), slides.get(position));
                onSlideChanged();
                current = position;
                showButtons();
            }
        });

        skip = button("Skip");
        next = button("Next");
        done = button("Done");
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSkipPressed(slides.get(pager.getCurrentItem()));
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextPressed();
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDonePressed();
            }
        });
        // The bar holds only skip, next and done. The library also shows an indicator of the
        // current slide.
        bar = new LinearLayout(this);
        bar.addView(skip);
        bar.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(next);
        bar.addView(done);
        separator = new View(this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(separator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
        root.addView(bar);
        setContentView(root);
    }

    private Button button(String text) {
        Button button = new Button(this);
        button.setText(text);
        return button;
    }

    private void showButtons() {
        boolean last = pager.getCurrentItem() >= slides.size() - 1;
        next.setVisibility(last ? View.GONE : View.VISIBLE);
        done.setVisibility(last ? View.VISIBLE : View.GONE);
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        pagerAdapter.notifyDataSetChanged();
        showButtons();
    }

    public void setBarColor(int color) {
        bar.setBackgroundColor(color);
    }

    public void setSeparatorColor(int color) {
        separator.setBackgroundColor(color);
    }

    public void setNavBarColor(int color) {
        getWindow().setNavigationBarColor(color);
    }

    public void showStatusBar(boolean show) {
        if (show) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void showSkipButton(boolean show) {
        skip.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setFadeAnimation() {
        pager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                page.setAlpha(1 - Math.min(1, Math.abs(position)));
            }
        });
    }

    public void setZoomAnimation() {
        pager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                float scale = Math.max(0.85f, 1 - Math.abs(position));
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        });
    }

    public void setFlowAnimation() {
        pager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                page.setRotationY(-30 * position);
            }
        });
    }

    public void setSlideOverAnimation() {
        pager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                page.setTranslationX(position < 0 ? -page.getWidth() * position : 0);
            }
        });
    }

    public void setDepthAnimation() {
        pager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                boolean leaving = position > 0 && position < 1;
                float scale = leaving ? 0.75f + 0.25f * (1 - position) : 1;
                page.setAlpha(leaving ? 1 - position : 1);
                page.setTranslationX(leaving ? -page.getWidth() * position : 0);
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        });
    }

    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
    }

    public void onSlideChanged() {
    }

    public void onNextPressed() {
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public abstract void onDonePressed();
}
