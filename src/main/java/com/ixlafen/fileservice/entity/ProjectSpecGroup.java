/*
 * Maps a row of TSP_Proj_specGroup to a JPA entity, read through its getters. Each row links a
 * project id and a spec id, and may carry user, department, office, phone, email and action-state
 * strings.
 */
package com.ixlafen.fileservice.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TSP_Proj_specGroup")
public class ProjectSpecGroup implements Serializable {
	@Id
	@GeneratedValue
	@Column(name="sg_id",nullable=false)
	public Long getSgId() {
		return sgId;
	}
	public void setSgId(Long sgId) {
		this.sgId = sgId;
	}
	/**
	 * Nullable like the other grou columns, so a row may hold only its project and spec ids.
	 */
	@Column(name="grou_User_code",nullable=true)
	public String getGrouUserCode() {
		return grouUserCode;
	}
	public void setGrouUserCode(String grouUserCode) {
		this.grouUserCode = grouUserCode;
	}
	
	@Column(name="grou_Dept_code",nullable=true)
	public String getGrouDeptCode() {
		return grouDeptCode;
	}
	public void setGrouDeptCode(String grouDeptCode) {
		this.grouDeptCode = grouDeptCode;
	}
	
	@Column(name="grou_Offi_code",nullable=true)
	public String getGrouOffiCode() {
		return grouOffiCode;
	}
	public void setGrouOffiCode(String grouOffiCode) {
		this.grouOffiCode = grouOffiCode;
	}
	
	@Column(name="grou_phone",nullable=true)
	public String getGrouPhone() {
		return grouPhone;
	}
	public void setGrouPhone(String grouPhone) {
		this.grouPhone = grouPhone;
	}
	
	@Column(name="grou_email",nullable=true)
	public String getGrouEmail() {
		return grouEmail;
	}
	public void setGrouEmail(String grouEmail) {
		this.grouEmail = grouEmail;
	}
	
	@Column(name="grou_action_state",nullable=true)
	public String getGrouActionState() {
		return grouActionState;
	}
	public void setGrouActionState(String grouActionState) {
		this.grouActionState = grouActionState;
	}
    
	/**
	 * A primitive long, so a new entity carries 0 here until it is set, never null, and that 0 is
	 * written to the non-null column as is.
	 */
	@Column(name="sg_proj_id",nullable=false)
	public long getSgProjid() {
		return sgProjid;
	}
	public void setSgProjid(long sgProjid) {
		this.sgProjid = sgProjid;
	}
	
	/**
	 * Same as sgProjid: a primitive defaulting to 0, never null.
	 */
	@Column(name="sg_spec_id",nullable=false)
	public long getSgSpecid() {
		return sgSpecid;
	}
	public void setSgSpecid(long sgSpecid) {
		this.sgSpecid = sgSpecid;
	}   
    
    
	/**
	 * A boxed Long, unlike sgProjid and sgSpecid, so it stays null until the generator assigns it
	 * on persist.
	 */
	private Long sgId;                 
	private String grouUserCode;
	private String grouDeptCode;
	private String grouOffiCode;
	private String grouPhone;
	private String grouEmail;
	private String grouActionState;
	private long sgProjid;
	private long sgSpecid;
}
