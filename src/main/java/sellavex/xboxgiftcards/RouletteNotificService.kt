package sellavex.xboxgiftcards

/**
 * Started by RouletteService at 0:00: tells the user that the roulette is ready, then stops.
 */
class RouletteNotificService : ReadyNotificationService(2, R.string.roulette_ready)
