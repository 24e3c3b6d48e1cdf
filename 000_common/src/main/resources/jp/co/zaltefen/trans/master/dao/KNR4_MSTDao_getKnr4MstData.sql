SELECT * FROM KNR4_MST
WHERE KAI_CODE = /*kaiCode*/'001' AND KNR_CODE_4 = /*knrCode*/'0'
/*IF strDate != null*/AND STR_DATE <= /*strDate*/SYSDATE/*END*/
/*IF endDate != null*/AND END_DATE >= /*endDate*/SYSDATE/*END*/
