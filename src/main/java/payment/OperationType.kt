package payment

/** The cashier operation a payment token is asked for; [id] is the request's PaymentMethodType. */
enum class OperationType(val id: Int) {
    Deposit(1),
    Withdrawal(2),
}
