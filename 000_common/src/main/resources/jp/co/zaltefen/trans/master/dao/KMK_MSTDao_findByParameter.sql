SELECT * FROM KMK_MST WHERE KAI_CODE = /*companyCode*/'001' AND KMK_CODE = /*itemCode*/'0'
/*IF dateSlipDate != null*/AND STR_DATE <= /*dateSlipDate*/SYSDATE AND END_DATE >= /*dateSlipDate*/SYSDATE/*END*/
