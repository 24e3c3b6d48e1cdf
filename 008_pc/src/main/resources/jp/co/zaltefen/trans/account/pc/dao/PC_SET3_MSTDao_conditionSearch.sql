SELECT * FROM PC_SET3_MST
/*BEGIN*/WHERE
/*IF kaiCode != null && kaiCode != ""*/AND KAI_CODE = /*kaiCode*/'0'/*END*/
/*IF knrCode != null && knrCode != ""*/AND KNR_CODE_3 LIKE /*knrCode*/'0'/*END*/
/*IF knrName_S != null && knrName_S != ""*/AND KNR_NAME_S_3 LIKE /*knrName_S*/'0'/*END*/
/*IF knrName_K != null && knrName_K != ""*/AND KNR_NAME_K_3 LIKE /*knrName_K*/'0'/*END*/
/*IF beginKnrCode != null && beginKnrCode != ""*/AND KNR_CODE_3 >= /*beginKnrCode*/'0'/*END*/
/*IF endKnrCode != null && endKnrCode != ""*/AND KNR_CODE_3 <= /*endKnrCode*/'0'/*END*/
/*END*/
ORDER BY KNR_CODE_3
