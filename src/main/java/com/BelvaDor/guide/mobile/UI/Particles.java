/*
 * Draws eight copies of a star drawable drifting upward, each with its own size, opacity and
 * speed. A TimeAnimator created on attach calls advance every frame and then invalidates, and
 * onDraw rotates and draws each visible particle. onSizeChanged creates the particles, and any
 * particle that leaves through the top is respawned below the bottom edge, so the animation loops
 * while the view stays attached.
 */
package com.BelvaDor.guide.mobile.UI;

import android.animation.TimeAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.BelvaDor.guide.mobile.R;

import java.util.Random;

public class Particles extends View {

    public final Particle[] particles = new Particle[8];
    /**
     * The fixed seed makes the sequence of particle sizes, positions and speeds the same on every
     * run.
     */
    public final Random random = new Random(10);
    public Drawable icon;
    public float iconRadius;
    public float speedFactor;
    public TimeAnimator animator;

    public Particles(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIcon(R.drawable.stars);
        // Half the larger intrinsic side of the drawable, in pixels. Each particle draws at scale
        // times this radius.
        iconRadius = Math.max(icon.getIntrinsicWidth(), icon.getIntrinsicHeight()) / 2f;
        // speedPixelsPerSecond
        speedFactor = 180 * getResources().getDisplayMetrics().density;
    }

    public static void advance(Particles view, float dt) {
        // deltaTime arrives in milliseconds. For example, 16 ms gives 0.016 s, so a particle
        // moving at 200 px/s rises 3.2 px.
        float dts = dt / 1000;
        int w = view.getWidth();
        int h = view.getHeight();
        for (Particle particle : view.particles) {
            particle.posY -= particle.speed * dts;
            // The particle is respawned once its lower edge, its center plus its scaled radius,
            // has passed above the top of the view.
            if (particle.posY + particle.scale * view.iconRadius < 0) {
                view.respawn(particle, w, h);
            }
        }
    }

    public final void respawn(Particle particle, int w, int h) {
        // The scale falls in the range 0.4 to 0.9.
        particle.scale = random.nextFloat() * 0.5f + 0.4f;
        particle.posX = random.nextFloat() * w;
        particle.posY = h;
        particle.posY += particle.scale * iconRadius;
        // The start is the bottom edge plus the particle's radius plus up to a quarter of the
        // height, so particles enter off-screen and staggered.
        particle.posY += random.nextFloat() * h / 4;
        particle.alpha = 0.5f * particle.scale;
        // Alpha is 0.5 times scale plus up to 0.5 more, which gives a range of 0.2 to 0.95.
        particle.alpha += random.nextFloat() * 0.5f;
        // Fainter and smaller particles move slower. For example, with speedFactor 360, alpha 0.6
        // and scale 0.5, the speed is 108 px/s.
        particle.speed = speedFactor * particle.alpha * particle.scale;
    }

    public void pauseAnimation() {
        if (animator != null && animator.isRunning()) {
            // TimeAnimator.pause exists only from KitKat on. On older versions this method leaves
            // the animator running.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                animator.pause();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator = new TimeAnimator();
        animator.setTimeListener(new TimeAnimator.TimeListener() {

            @Override
            public void onTimeUpdate(TimeAnimator animator, long totalTime, long deltaTime) {
                // Frames are skipped until layout is done and a size change has made the particles.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (!isLaidOut()) {
                        return;
                    }
                }
                // A null first entry means onSizeChanged has not yet filled the array, so advance
                // would throw NullPointerException.
                if (particles[0] == null) {
                    return;
                }
                advance(Particles.this, deltaTime);
                invalidate();
            }

        });
        animator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animator is torn down and dropped so that a later attach creates a fresh one and no
        // frame callback keeps running while the view is detached.
        animator.cancel();
        animator.setTimeListener(null);
        animator.removeAllListeners();
        animator = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int h = getHeight();
        for (Particle particle : particles) {
            float r = particle.scale * iconRadius;
            // Particles wholly above the top or below the bottom are skipped, including those just
            // respawned below the view.
            if (particle.posY + r < 0) {
                continue;
            }
            if (particle.posY - r > h) {
                continue;
            }
            int count = canvas.save();
            canvas.translate(particle.posX, particle.posY);
            // The rotation follows height. A particle whose lower edge is at the bottom is turned
            // 360 degrees, and one whose lower edge is at the top is turned 0.
            canvas.rotate((particle.posY + r) / h * 360);
            r = Math.round(r);
            // The bounds form a square centered on the translated origin, so the icon is drawn
            // around the particle's position.
            icon.setBounds((int) -r, (int) -r, (int) r, (int) r);
            // Alpha is mapped from the range 0 to 1 onto the drawable's range 0 to 255.
            icon.setAlpha(Math.round(particle.alpha * 255));
            icon.draw(canvas);
            canvas.restoreToCount(count);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size change replaces all particles with fresh ones spread over the new width and
        // placed below the new height.
        for (int i = 0; i < particles.length; ++i) {
            Particle particle = new Particle();
            respawn(particle, w, h);
            particles[i] = particle;
        }
    }

    public void setIcon(int resId) {
        icon = getContext().getDrawable(resId);
    }

    /**
     * Mutable state of one particle: center position in pixels, scale applied to iconRadius, alpha
     * from 0 to 1, and upward speed in pixels per second.
     */
    public static class Particle {
        public float posX, posY;
        public float scale;
        public float alpha;
        public float speed;
    }
}
