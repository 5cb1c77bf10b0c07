// Stand-in for the app's ad-consent helper of the Google Mobile Ads SDK (an ad service, not rebuilt
// here): QuizGameActivity only declares a field of this type and calls no member.
package MisaTro.New.England.Patriots.Trivia;

public class GoogleMobileAdsConsentManager {
}
