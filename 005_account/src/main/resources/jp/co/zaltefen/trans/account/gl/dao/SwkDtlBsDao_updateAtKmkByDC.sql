UPDATE SWK_DTL SET SWK_AT_KMK_CODE = /*swkAtKmkCode*/'K', SWK_AT_HKM_CODE = /*swkAtHkmCode*/'H',
	SWK_AT_UKM_CODE = /*swkAtUkmCode*/'U', SWK_AT_DEP_CODE = /*swkAtDepCode*/'D'
WHERE KAI_CODE = /*kaiCode*/'001' AND SWK_DEN_DATE = /*swkDenDate*/'2000-01-01' AND SWK_DEN_NO = /*swkDenNo*/'D'
	AND SWK_DC_KBN = /*swkDcKbn*/0
