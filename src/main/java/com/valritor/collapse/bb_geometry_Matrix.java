/*
 * Holds a 2D affine transform as two basis vectors (i, j) and a translation t, starting at
 * identity. Translate, rotate and scale all go through m_transform, which composes the given
 * transform onto the current one. m_transformX and m_transformY map a point to truncated int
 * coordinates.
 */
package com.valritor.collapse;

class bb_geometry_Matrix{
	float f__ix;
	float f__iy;
	float f__jx;
	float f__jy;
	float f__tx;
	float f__ty;
	public int m_setMatrix(float ix,float iy,float jx,float jy,float tx,float ty){
		this.f__ix=ix;
		this.f__iy=iy;
		this.f__jx=jx;
		this.f__jy=jy;
		this.f__tx=tx;
		this.f__ty=ty;
		return 0;
	}
	public int m_setMatrix2(float[] m){
		m_setMatrix(m[0],m[1],m[2],m[3],m[4],m[5]);
		return 0;
	}
	public int m_setIdentity(){
		m_setMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
		return 0;
	}
	public bb_geometry_Matrix g_new(){
		m_setIdentity();
		return this;
	}
	public bb_geometry_Matrix g_new2(float[] m){
		m_setMatrix(m[0],m[1],m[2],m[3],m[4],m[5]);
		return this;
	}
	public bb_geometry_Matrix g_new3(float ix,float iy,float jx,float jy,float tx,float ty){
		m_setMatrix(ix,iy,jx,jy,tx,ty);
		return this;
	}
	public int m_transform(float ix,float iy,float jx,float jy,float tx,float ty){
		// The new columns are this matrix times the given one, so the given transform applies to
		// points first, in the current local space.
		float ix2=this.f__ix*ix+this.f__jx*iy;
		float iy2=this.f__iy*ix+this.f__jy*iy;
		float jx2=this.f__ix*jx+this.f__jx*jy;
		float jy2=this.f__iy*jx+this.f__jy*jy;
		float tx2=this.f__ix*tx+this.f__jx*ty+this.f__tx;
		float ty2=this.f__iy*tx+this.f__jy*ty+this.f__ty;
		m_setMatrix(ix2,iy2,jx2,jy2,tx2,ty2);
		return 0;
	}
	public int m_translate(float x,float y){
		// e.g. translating an identity matrix by (10, 5) sets tx=10 and ty=5, so point (1, 1) maps
		// to (11, 6).
		m_transform(1.0f,0.0f,0.0f,1.0f,x,y);
		return 0;
	}
	public int m_rotate(float angle){
		m_transform((float)(Math.cos(bb_std_lang.D2R*angle)),(float)(-Math.sin(bb_std_lang.D2R*angle)),(float)(Math.sin(bb_std_lang.D2R*angle)),(float)(Math.cos(bb_std_lang.D2R*angle)),0.0f,0.0f);
		return 0;
	}
	public int m_scale(float x,float y){
		m_transform(x,0.0f,0.0f,y,0.0f,0.0f);
		return 0;
	}
	public int m_transformX(float x,float y){
		// The cast truncates toward zero, e.g. 10.7 becomes 10 and -0.5 becomes 0.
		return (int)(this.f__ix*x+this.f__jx*y+this.f__tx);
	}
	public int m_transformY(float x,float y){
		return (int)(this.f__iy*x+this.f__jy*y+this.f__ty);
	}
	public bb_geometry_Matrix(){
		f__ix=1.0f;
		f__iy=0.0f;
		f__jx=0.0f;
		f__jy=1.0f;
		f__tx=0.0f;
		f__ty=0.0f;
	}
}
