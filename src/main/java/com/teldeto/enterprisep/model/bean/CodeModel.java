/*
 * Extends BaseResponse with a data payload that holds a single string, yCode.
 */
package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.model.response.BaseResponse;

public class CodeModel extends BaseResponse {
	
	private CodeModelData data;

	public CodeModelData getData() {
		return data;
	}

	public void setData(CodeModelData data) {
		this.data = data;
	}


	/**
	 * A non-static inner class, so each instance is tied to an enclosing CodeModel.
	 */
	public class CodeModelData{
		
		private String yCode;

		public String getyCode() {
			return yCode;
		}

		public void setyCode(String yCode) {
			this.yCode = yCode;
		}

	}

}
