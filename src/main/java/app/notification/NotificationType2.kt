package app.notification

enum class NotificationType2(val code: Int) {
    Login(1),               //open login
    Registration(2),        //open registration
    MyProfile(3),           //open profile home
    Deposit(4),             //open deposit
    Withdrawal(5),          //open withdrawal
    Casino(6),              //open casino lobby
    Sport(7),               //open sports menu list
    InboxMessages(8),       //open messages sub profile menu
    Verification(9),        //open documents sub profile menu
    OffersSport(10),        //open sport bonuses sub profile menu
    OffersCasino(11),       //open casino bonuses sub profile menu
    PromoCodes(12),         //open promocodes sub profile menu
    Tournament(13),         //open tournament section
    EventId(14),            //open match
    CasinoProvider(15),     //open casino lobby
    LiveCasinoProvider(16), //open live casino lobby
    TVGames(17),            //open tv games lobby
    VirtualSport(18),       //open virtual lobby
    CasinoGame(19),
    CustomPage(20),
    SportsPrematch(21),    // open sport
    SportsLive(22),        // open live
    EsportMain(23),        // open e sport
    MivoLia(24),           // open bet race
    CasinoLobbyGamesGroup(25),           //open casino games group  lobby
    LiveCasinoLobbyGamesGroup(26),           //open live casino games group lobby
    TVGamesLobbyGamesGroup(27),           //open tv games games group lobby
    FastGamesLobbyGamesGroup(28),         //open fast games group  lobby
    VirtualSportLobbyGamesGroup(29),      //open virtual sport games group lobby
    LiveCasinoGame(30),
    TVGamesGame(31),
    VirtualSportGame(32),
    FastGamesGame(33),
    Gamification(34);

    companion object {
        fun fromCode(code: Int?): NotificationType2? =
            entries.find { it.code == code }
    }
}
