SELECT * FROM PC_SET1_MST
/*BEGIN*/WHERE
/*IF kaiCode != null && kaiCode != ""*/AND KAI_CODE = /*kaiCode*/'0'/*END*/
/*IF knrCode != null && knrCode != ""*/AND KNR_CODE_1 LIKE /*knrCode*/'0'/*END*/
/*IF knrName_S != null && knrName_S != ""*/AND KNR_NAME_S_1 LIKE /*knrName_S*/'0'/*END*/
/*IF knrName_K != null && knrName_K != ""*/AND KNR_NAME_K_1 LIKE /*knrName_K*/'0'/*END*/
/*IF beginKnrCode != null && beginKnrCode != ""*/AND KNR_CODE_1 >= /*beginKnrCode*/'0'/*END*/
/*IF endKnrCode != null && endKnrCode != ""*/AND KNR_CODE_1 <= /*endKnrCode*/'0'/*END*/
/*END*/
ORDER BY KNR_CODE_1
