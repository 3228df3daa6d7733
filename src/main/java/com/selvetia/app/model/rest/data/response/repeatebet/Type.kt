package com.selvetia.app.model.rest.data.response.repeatebet

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The odds type of a repeated bet's stake. Nothing reads its fields, so unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Type
