package melvedor

class MelveDorAmountSourceImpl(
    private val melveDorRepository: MelveDorRepository
) : MelveDorAmountSource {
    /**
     * Reads melveDorAmount from the repository afresh on every invocation.
     */
    override fun invoke() = melveDorRepository.melveDorAmount
}
