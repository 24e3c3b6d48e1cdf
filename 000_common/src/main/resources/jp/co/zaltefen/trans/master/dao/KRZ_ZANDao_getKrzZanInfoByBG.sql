SELECT * FROM KRZ_ZAN
WHERE KAI_CODE = /*kaiCode*/'001' AND KRZ_NENDO = /*nendo*/2000
/*IF kmkCodeFrom != null && kmkCodeFrom.length() > 0*/AND KRZ_KMK_CODE >= /*kmkCodeFrom*/'0'/*END*/
/*IF kmkCodeTo != null && kmkCodeTo.length() > 0*/AND KRZ_KMK_CODE <= /*kmkCodeTo*/'9'/*END*/
/*IF depCodeFrom != null && depCodeFrom.length() > 0*/AND KRZ_DEP_CODE >= /*depCodeFrom*/'0'/*END*/
/*IF depCodeTo != null && depCodeTo.length() > 0*/AND KRZ_DEP_CODE <= /*depCodeTo*/'9'/*END*/
ORDER BY KRZ_DEP_CODE, KRZ_KMK_CODE, KRZ_HKM_CODE, KRZ_UKM_CODE
