/*
 * Serializable holder for an invite reply: Data carries a BeInvitedInfo and an InviteInfoList,
 * each behind a getter and a setter.
 */
package com.obdatia.zsyb.data;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class AppInviteHistory implements Serializable {
	/**
	 * The field shares its name with the nested type Data; Java keeps field and type names apart,
	 * so the field's type is still the class below.
	 */
	private Data Data;

	public Data getData() {
		return Data;
	}

	public void setData(Data data) {
		this.Data = data;
	}

	public static class Data implements Serializable {
		private BeInvitedInfo BeInvitedInfo;

		public BeInvitedInfo getBeInvitedInfo() {
			return BeInvitedInfo;
		}

		public void setBeInvitedInfo(BeInvitedInfo beInvitedInfo) {
			this.BeInvitedInfo = beInvitedInfo;
		}

		private InviteInfoList InviteInfoList;

		public InviteInfoList getInviteInfoList() {
			return InviteInfoList;
		}

		public void setInviteInfoList(InviteInfoList inviteInfoList) {
			this.InviteInfoList = inviteInfoList;
		}

	}

}
