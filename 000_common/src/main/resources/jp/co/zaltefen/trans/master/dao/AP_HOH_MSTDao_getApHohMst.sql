SELECT * FROM AP_HOH_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF hohCode != null && hohCode.length() > 0*/AND HOH_HOH_CODE = /*hohCode*/'0'/*END*/
/*IF hohSihKbn != null && hohSihKbn.length() > 0*/AND HOH_SIH_KBN = /*hohSihKbn*/'0'/*END*/
/*IF hohNaiCode != null && hohNaiCode.length > 0*/AND HOH_NAI_CODE IN /*hohNaiCode*/('03')/*END*/
/*IF termBasisDate != null*/AND STR_DATE <= /*termBasisDate*/SYSDATE AND END_DATE >= /*termBasisDate*/SYSDATE/*END*/
ORDER BY HOH_HOH_CODE
