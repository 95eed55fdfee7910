package cn.selsalia.jsycargoownerclient.mine.enterprise

/**
 * Type keys for the legal person ID card, the manager ID card and the business license.
 */
private const val TYPE_ID_CARD_LEGAL_PERSON = "type_id_card_legal_person"
private const val TYPE_ID_CARD_MANAGER = "type_id_card_manager"
private const val TYPE_BUSINESS_LICENSE = "type_business_license"
private const val ID_CARD_FRONT = "front"
private const val ID_CARD_BACK = "back"
