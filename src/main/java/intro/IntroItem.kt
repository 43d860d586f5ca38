package intro

/**
 * One page of the onboarding intro: its title, description and picture. step is its place in the intro.
 */
data class IntroItem(val title: String, val description: String, val image: Int, val step: Int)
