/*
 * Stand-in for the banner slider library (ss.com.bannerslider), which no package registry serves.
 * The app only declares a field of this type, so the stand-in has no members.
 */
package ss.com.bannerslider;

public class Slider {
}
