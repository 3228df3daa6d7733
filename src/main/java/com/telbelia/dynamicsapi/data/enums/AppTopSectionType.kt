/*
 * Pairs each page section with a numeric id and a string type name. Ids are unique, but the
 * sectionType strings are not: FeaturedProducts (21) and FeaturedMenu (37) both use
 * "featuredMenu".
 */
package com.telbelia.dynamicsapi.data.enums

enum class AppTopSectionType(val id: Int, val sectionType: String) {
    Header(1, "header"),
    Footer(2, "footer"),
    MainMenu(5, "mainMenu"),
    Registration(10, "registrationForm"),
    LoginForm(12, "loginForm"),
    ForgotPassword(13, "forgotPasswordForm"),
    RecoverPassword(14, "recoverPasswordForm"),
    Account(15, "account"),
    ChangePassword(16, "changePasswordForm"),
    FeaturedProducts(21, "featuredMenu"),
    Info(22, "rulesSideBar"),
    ForgotUsername(24, "forgotUsernameForm"),
    MobileNavBar(25, "mobileNavBar"),
    MenuContent(30, "menuContent"),
    AccountMenu(35, "AccountMenu"),
    MobileRightMenu(36, "MobileRightMenu"),
    FeaturedMenu(37, "featuredMenu"),
    ;

    /**
     * Decimal text of id, recomputed on each read; MainMenu gives "5".
     */
    val idText: String
        get() = id.toString()
}
