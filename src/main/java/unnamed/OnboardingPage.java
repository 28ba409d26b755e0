/*
 * Immutable pair of strings for one onboarding page, both fixed at construction.
 */
package unnamed;

/** One onboarding page: its title and its text. */
public final class OnboardingPage {
    public final String title;
    public final String description;

    public OnboardingPage(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
