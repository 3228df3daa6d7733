/*
 * Groups named int constants that the rest of the program reads as StringIds fields instead of raw
 * numbers. Each field is public, static, final and set from a literal, so it is a compile-time
 * constant that the compiler copies into every class that uses it; a changed number reaches
 * callers only once they are recompiled. All values lie between 2131886110 and 2131886686, and no
 * two fields share a value, so each number maps back to exactly one name.
 */
package app.resources;

/**
 * Declared abstract though it has no abstract members and only static fields, so it cannot be
 * created with new; it still gets the implicit public constructor, which lets a subclass exist and
 * inherit the constants by simple name.
 */
public abstract class StringIds {
    /**
     * The trailing markers on some lines are plain comments that the compiler ignores, so tagged
     * and untagged fields are the same kind of int. These first three run 2131886121, 2131886126
     * and 2131886136, ascending but not one apart.
     */
    public final static int aviator                                           = 2131886121; //string
    /**
     * Because every value here is distinct and constant, any set of these fields can serve
     * together as case labels in one int switch without a duplicate-label compile error.
     */
    public final static int big_promo_name                                    = 2131886126; //string
    public final static int booking                                           = 2131886136; //string

    /**
     * Declaration order is not value order: app_name holds 2131886116 yet comes before
     * age_restriction_url at 2131886110, six lower, so finding a number means searching the whole
     * class rather than scanning for a sorted position.
     */
    public final static int app_name                                          = 2131886116;
    public final static int age_restriction_url                               = 2131886110;
    public final static int attention_text                                    = 2131886119;
    public final static int all_categories                                    = 2131886111;
    public final static int android                                           = 2131886112;
    public final static int betting_shops                                     = 2131886125;
    /**
     * The plain and _vip forms of this name are one apart, 2131886147 and 2131886148; the same
     * one-step pattern recurs further down with info_email, info_email_2 and info_email_vip at
     * 2131886330 through 2131886332.
     */
    public final static int call_center_number                                = 2131886147;
    public final static int call_center_number_vip                            = 2131886148;
    public final static int casino_tournament_url                             = 2131886159;
    /**
     * Its value 2131886210 is one past category_wheel at 2131886209, so numerically it belongs
     * right after the category block even though it is declared just before it.
     */
    public final static int change_password_description_text                  = 2131886210;
    /**
     * Fifty category constants follow in alphabetical order, holding every integer from 2131886160
     * to 2131886209 one apart, so a name's value is 2131886160 plus its position counted from
     * zero: category_keno is twentieth, position 19, giving 2131886179.
     */
    public final static int category_all                                      = 2131886160; //string
    public final static int category_baccarat                                 = 2131886161; //string
    public final static int category_black_jack                               = 2131886162; //string
    public final static int category_buy_bonus                                = 2131886163; //string
    public final static int category_card_games                               = 2131886164; //string
    public final static int category_casino_todos                             = 2131886165; //string
    public final static int category_crash                                    = 2131886166; //string
    public final static int category_dice                                     = 2131886167; //string
    public final static int category_dogracing                                = 2131886168; //string
    public final static int category_dogs                                     = 2131886169; //string
    public final static int category_exclusive                                = 2131886170; //string
    public final static int category_fast_card_games                          = 2131886171; //string
    public final static int category_fast_dice_games                          = 2131886172; //string
    public final static int category_fast_games                               = 2131886173; //string
    public final static int category_football                                 = 2131886174; //string
    public final static int category_game_shows                               = 2131886175; //string
    public final static int category_horseracing                              = 2131886176; //string
    public final static int category_horses                                   = 2131886177; //string
    public final static int category_jackpots                                 = 2131886178; //string
    public final static int category_keno                                     = 2131886179; //string
    public final static int category_last_played_games                        = 2131886180; //string
    public final static int category_lottery_games                            = 2131886181; //string
    public final static int category_megaways                                 = 2131886182; //string
    public final static int category_minesweeper                              = 2131886183; //string
    public final static int category_most_liked                               = 2131886184; //string
    public final static int category_most_popular                             = 2131886185; //string
    public final static int category_multipliers                              = 2131886186; //string
    public final static int category_new                                      = 2131886187; //string
    public final static int category_new_games                                = 2131886188; //string
    public final static int category_other                                    = 2131886189; //string
    public final static int category_poker                                    = 2131886190; //string
    public final static int category_popular                                  = 2131886191; //string
    public final static int category_promo                                    = 2131886192; //string
    public final static int category_recommend                                = 2131886193; //string
    public final static int category_roulette                                 = 2131886194; //string
    public final static int category_scratch                                  = 2131886195; //string
    public final static int category_shooters                                 = 2131886196; //string
    public final static int category_slots                                    = 2131886197; //string
    public final static int category_speedway                                 = 2131886198; //string
    public final static int category_sports                                   = 2131886199; //string
    public final static int category_table_games                              = 2131886200; //string
    public final static int category_todos                                    = 2131886201; //string
    public final static int category_top                                      = 2131886202; //string
    public final static int category_top_fast_games                           = 2131886203; //string
    public final static int category_top_rated                                = 2131886204; //string
    public final static int category_trending                                 = 2131886205; //string
    public final static int category_try_live_casino                          = 2131886206; //string
    public final static int category_try_tv_games                             = 2131886207; //string
    public final static int category_turbo_games                              = 2131886208; //string
    /**
     * category_wheel is the block's last and highest value; the next integer, 2131886210, already
     * belongs to change_password_description_text, so appending one more category one step up
     * would duplicate that field's value.
     */
    public final static int category_wheel                                    = 2131886209; //string
    /**
     * The two choose_ entries sit one apart at 2131886214 and 2131886215; the next value up,
     * 2131886242, is d_hours, declared at the very end of the class.
     */
    public final static int choose_from_files                                 = 2131886214;
    public final static int choose_gallery                                    = 2131886215;
    public final static int desktop                                           = 2131886251;
    public final static int e_footbal                                         = 2131886256;
    public final static int email_address                                     = 2131886257;
    public final static int email_or_mobile_number                            = 2131886258; //string
    /**
     * The order breaks again here: end_date_s at 2131886259 and ending_in_s at 2131886260 are
     * adjacent in value, but enter_as, at 2131886262, is declared between them.
     */
    public final static int end_date_s                                        = 2131886259;
    public final static int enter_as                                          = 2131886262;
    public final static int ending_in_s                                       = 2131886260;
    /**
     * The error_ names ascend with their values, 2131886265, 2131886266, 2131886268, 2131886269
     * and 2131886271, though the steps are not all one.
     */
    public final static int error_current_password_not_matches                = 2131886265;
    public final static int error_fill_the_captcha                            = 2131886266;
    public final static int error_loading_url                                 = 2131886268;
    public final static int error_login_empty                                 = 2131886269;
    public final static int error_password_empty                              = 2131886271;
    public final static int facebook_url                                      = 2131886282;
    public final static int freshchat_file_provider_authority                 = 2131886296;
    public final static int game_exit_host                                    = 2131886298;
    public final static int guest                                             = 2131886322; // string
    public final static int id                                                = 2131886326;
    public final static int info_email                                        = 2131886330;
    public final static int info_email_2                                      = 2131886331;
    public final static int info_email_vip                                    = 2131886332;
    public final static int instagram_url                                     = 2131886333;
    /**
     * ios and iphone are one apart at 2131886334 and 2131886335, and instagram_url just before
     * them holds 2131886333, giving three consecutive values.
     */
    public final static int ios                                               = 2131886334;
    public final static int iphone                                            = 2131886335;
    /**
     * plus_18 holds 2131886564, far above its neighbours iphone at 2131886335 and label_live at
     * 2131886344; numerically it falls between percentage at 2131886562 and pwapp at 2131886567.
     */
    public final static int plus_18                                           = 2131886564; //string
    /**
     * The label_ entries ascend from 2131886344 to 2131886352, with label_phone at 2131886347 two
     * above label_live_chat.
     */
    public final static int label_live                                        = 2131886344;
    public final static int label_live_chat                                   = 2131886345;
    public final static int label_phone                                       = 2131886347;
    public final static int label_sms_to_mobile_number                        = 2131886349;
    public final static int label_web                                         = 2131886350;
    public final static int label_whatsapp                                    = 2131886351;
    public final static int label_win_amount                                  = 2131886352;
    /**
     * The three maintenance_ entries hold 2131886430 through 2131886432 and manager_url follows at
     * 2131886433, so these four are consecutive in both order and value.
     */
    public final static int maintenance_btn_support                            = 2131886430;
    public final static int maintenance_description                            = 2131886431;
    public final static int maintenance_title                                  = 2131886432;
    public final static int manager_url                                       = 2131886433;
    /**
     * menu_payment_accounts at 2131886467, the three message_ entries and messenger_url at
     * 2131886471 form five consecutive values declared in the same order.
     */
    public final static int menu_payment_accounts                             = 2131886467;
    public final static int message_enable_biometric_auth                      = 2131886468;
    public final static int message_files_sent                                 = 2131886469;
    public final static int message_story_not_found                            = 2131886470;
    public final static int messenger_url                                     = 2131886471;
    public final static int mobile                                            = 2131886472; // string
    /**
     * other holds 2131886554 yet is declared between mobile at 2131886472 and mobile_number at
     * 2131886473, which are themselves consecutive.
     */
    public final static int other                                             = 2131886554; // string
    public final static int mobile_number                                     = 2131886473; //string
    public final static int msn_url                                           = 2131886474;
    public final static int no_result_text                                    = 2131886542; // string
    public final static int no_tournament_winners                             = 2131886543; // string
    public final static int notification_configs_url                          = 2131886545;
    public final static int percentage                                        = 2131886562; // string
    public final static int pwapp                                             = 2131886567;
    public final static int responsible_gaming_limit_note_text                 = 2131886571; // string
    /**
     * Two neighbours are reversed here: slots at 2131886583 comes before skill_games at
     * 2131886582.
     */
    public final static int slots                                             = 2131886583; // string
    public final static int skill_games                                       = 2131886582; // string
    public final static int sport_bonus                                       = 2131886585;
    public final static int take_a_photo                                      = 2131886597;
    public final static int telegram_url                                      = 2131886600;
    public final static int telegram_url_exp                                  = 2131886601;
    public final static int telegram_url_vip                                  = 2131886602;
    /**
     * terms_and_condition_url at 2131886604 and text_archived at 2131886605 run on one apart, and
     * the text_ entries after them keep ascending up to 2131886628.
     */
    public final static int terms_and_condition_url                           = 2131886604;
    public final static int text_archived                                     = 2131886605;
    public final static int text_congratulations                              = 2131886610;
    public final static int text_inactive                                     = 2131886614;
    public final static int text_pass_resend_code                                      = 2131886616;
    public final static int text_resend_in                             = 2131886620;
    public final static int text_total_balance                                        = 2131886624; //string
    public final static int text_uploaded                                             = 2131886625; //string
    public final static int text_whats_app                                            = 2131886628; //string
    /**
     * The third_partner_ names ascend through 2131886631, 2131886632, 2131886634 and 2131886636,
     * and the title_ entries after them continue from 2131886638 to 2131886646.
     */
    public final static int third_partner_change_pass_url                     = 2131886631;
    public final static int third_partner_document_url                        = 2131886632;
    public final static int third_partner_live_chat_url                       = 2131886634;
    public final static int third_partner_profile_url                         = 2131886636;
    public final static int title_choose_email                                = 2131886638;
    public final static int title_filtered                                    = 2131886639;
    public final static int title_new_limit                                   = 2131886641;
    public final static int title_settings_default_reminder                   = 2131886644;
    public final static int title_upload                                      = 2131886645;
    public final static int title_withdrawal_history                          = 2131886646;
    /**
     * The three toto_ entries run consecutively from 2131886649 to 2131886651.
     */
    public final static int toto_casino                                       = 2131886649;
    public final static int toto_expert                                       = 2131886650;
    public final static int toto_id                                           = 2131886651;
    /**
     * virtual_sport holds 2131886676, above the whole transaction block declared after it, so this
     * line interrupts the ascending run from the title_ entries into the transaction ones.
     */
    public final static int virtual_sport                                     = 2131886676;
    /**
     * Eight transaction_operation_type_ constants hold 2131886653 through 2131886660 one apart, in
     * alphabetical order, each decrease one below its increase; general_correction_increase, the
     * sixth, is 2131886653 plus 5, which is 2131886658.
     */
    public final static int transaction_operation_type_cashback_correction_decrease   = 2131886653;
    public final static int transaction_operation_type_cashback_correction_increase   = 2131886654;
    public final static int transaction_operation_type_commission_correction_decrease = 2131886655;
    public final static int transaction_operation_type_commission_correction_increase = 2131886656;
    public final static int transaction_operation_type_general_correction_decrease    = 2131886657;
    public final static int transaction_operation_type_general_correction_increase    = 2131886658;
    public final static int transaction_operation_type_prize_correction_decrease      = 2131886659;
    public final static int transaction_operation_type_prize_correction_increase      = 2131886660;
    public final static int twitter_url                                       = 2131886661;
    public final static int two_fa_web_url                                    = 2131886662;
    public final static int types_of_gambling_url                             = 2131886663;
    public final static int user_agreement_url                                = 2131886671;
    /**
     * These three are written static final instead of final static; modifier order has no effect,
     * so they behave exactly like the fields around them.
     */
    public static final int upload_document_file_description                  = 2131886669;
    public static final int upload_document_file_type_size_description        = 2131886670;
    public static final int verification_subtitle                             = 2131886672;
    public final static int viber_url                                         = 2131886673;
    public final static int viber_url_vip                                     = 2131886674;
    /**
     * website, web_mobile and web below are declared in descending order, 2131886681, 2131886680
     * and 2131886679, right after warning_text at 2131886678.
     */
    public final static int warning_text                                      = 2131886678;
    public final static int website                                           = 2131886681;
    public final static int web_mobile                                        = 2131886680;
    public final static int web                                               = 2131886679; //string
    public final static int whats_app                                         = 2131886682;
    public final static int whats_app_vip                                     = 2131886683;
    public final static int withdrawal_history                                = 2131886685;
    /**
     * This holds 2131886686, the highest value in the class.
     */
    public final static int youtube_url                                       = 2131886686;

    /**
     * d_hours is set apart from the main list, yet its value 2131886242 lies between
     * choose_gallery at 2131886215 and desktop at 2131886251.
     */
    public final static int d_hours = 2131886242;
}
