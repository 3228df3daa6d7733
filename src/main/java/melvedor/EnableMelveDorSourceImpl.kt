package melvedor

class EnableMelveDorSourceImpl(
    private val melveDorRepository: MelveDorRepository
) : EnableMelveDorSource {
    /**
     * Returns the repository's enableMelveDor value on each call, with no caching here.
     */
    override fun invoke() = melveDorRepository.enableMelveDor
}
